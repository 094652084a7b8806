package app.model8;

import java.util.HashMap;

/** The named parameters a run is started with, handed to the permission check before it starts. */
public class RunParamSet extends HashMap<String, Object> {
}
