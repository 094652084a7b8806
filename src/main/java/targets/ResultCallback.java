package targets;

import com.google.android.gms.tasks.OnSuccessListener;

/** A task's success step, as the module install hands a finished install on. */
public interface ResultCallback extends OnSuccessListener<Object> {
}
