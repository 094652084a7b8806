package app.steps;

import java.util.Map;

/** Holds the steps of a request by request code (a request session's step handler). */
public interface StepListener {

    Map<Integer, Step> getSteps();
}
