/*
 * An action that points at a job by the string stored under jbId; the id is kept as given, null
 * included.
 */
package app.model5;

import com.google.gson.annotations.SerializedName;

public abstract class JobAction extends Action {
    @SerializedName("jbId")
    private String jobId;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
