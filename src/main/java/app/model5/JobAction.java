package app.model5;

import c3.b_2;

public abstract class JobAction extends Action {
    @b_2("jbId")
    private String jobId;

    /**
     * No default; null until setJobId is called or a value is loaded.
     */
    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
