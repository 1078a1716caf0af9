/*
 * One variant with an id, texts, a percentage and a checked flag; getters pass stored values
 * through StringUtils helpers.
 */
package bi.bigroup.life.data.models.feed.questionnaire;

import bi.bigroup.life.utils.StringUtils;

public class Variants {

    public String id;
    public String text;
    public String variantText;

    /**
     * An Integer can be null, so getPercentage goes through StringUtils.getOkInt instead of
     * unboxing it directly, which would throw on null.
     */
    public Integer percentage;

    public transient boolean isVariantChecked;

    public int getPercentage() {
        return StringUtils.getOkInt(percentage);
    }

    public String getVariantText() {
        return StringUtils.replaceNull(variantText);
    }

    public String getId() {
        return StringUtils.replaceNull(id);
    }

    public String getText() {
        return StringUtils.replaceNull(text);
    }

    public boolean isVariantChecked() {
        return StringUtils.isOkBoolean(isVariantChecked);
    }

    public void setVariantChecked(boolean variantChecked) {
        isVariantChecked = variantChecked;
    }
}
