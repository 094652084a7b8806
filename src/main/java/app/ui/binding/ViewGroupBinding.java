/*
 * Abstract binding base whose mRoot holds either a plain ViewGroup container or a ContentBinding,
 * depending on the constructor used. The first constructor passes 1 and the second passes 2 as the
 * leading ViewDataBinding argument.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewGroupBinding extends ViewDataBinding {
	
	public final Object mRoot;
	public Observable mLifecycleHolder;

	public ViewGroupBinding(DataBindingComponent bindingComponent, View root, ViewGroup contentContainer)
	{
	     super(1, root, bindingComponent);
	     mRoot = contentContainer;
	}

	public ViewGroupBinding(DataBindingComponent bindingComponent, View root, ContentBinding content)
	{
	     super(2, root, bindingComponent);
	     mRoot = content;
	}
}
