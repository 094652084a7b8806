/*
 * A template condition whose match threshold comes from a similarity stored as text. getThreshold
 * replaces the exact-match default of 1 with the parsed similarity, falling back to 0.7.
 */
package app.model5;

import com.google.gson.annotations.SerializedName;
import java.util.regex.Pattern;
import app.util2.Utils2;

public abstract class SimilarityCondition extends TemplateCondition {
    
    @SerializedName("sim")
    private String similarity;
    

    /**
     * An unset similarity reads as the text 0.7, matching the numeric fallback below.
     */
    public String getSimilarity() {
        if (similarity == null) {
            return "0.7";
        }
        return this.similarity;
    }

    public float getSimilarityThreshold() {
        String similarityRaw = getSimilarity();
        Pattern pattern = Utils2.PATTERN;
        // Kept when parsing fails: "abc" gives 0.7, while "0.85" gives 0.85. No range check is
        // made, so values above 1 or below 0 pass through.
        float threshold = 0.7f;
        if (similarityRaw != null) {
            try {
                threshold = Float.parseFloat(similarityRaw);
            } catch (Exception e) {
                // keeps the default threshold
            }
        }
        return threshold;
    }

    

    @Override
    public float getThreshold() {
        return getSimilarityThreshold();
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }



}
