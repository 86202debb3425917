/*
 * Holds the exact value and boost for one field of a term query, and Gson writes them under
 * "value" and "boost". equals and hashCode cover both fields.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TermField {
    @SerializedName("value")
    @Expose
    private String value;

    /**
     * Defaults to 1.0f, so "boost": 1.0 is written unless the field is set to null.
     */
    @SerializedName("boost")
    @Expose
    private Float boost = 1.0f;

    public TermField() {
    }

    /**
     * Sets only the value; boost keeps its default.
     */
    public TermField(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public Float getBoost() {
        return boost;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setBoost(Float boost) {
        this.boost = boost;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TermField)) return false;
        final TermField other = (TermField) o;
        // Both sides must accept each other through canEqual, so a subclass that overrides it
        // keeps equality symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$value = this.getValue();
        final Object other$value = other.getValue();
        if (this$value == null ? other$value != null : !this$value.equals(other$value)) return false;
        final Object this$boost = this.getBoost();
        final Object other$boost = other.getBoost();
        // Float.equals compares bit patterns, so a NaN boost equals another NaN.
        if (this$boost == null ? other$boost != null : !this$boost.equals(other$boost)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof TermField;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $value = this.getValue();
        result = result * PRIME + ($value == null ? 43 : $value.hashCode());
        final Object $boost = this.getBoost();
        // For a null value and the default boost, (1*59+43)*59 = 6018, plus Float.hashCode(1.0f) =
        // 1065353216, gives 1065359234.
        result = result * PRIME + ($boost == null ? 43 : $boost.hashCode());
        return result;
    }

    public String toString() {
        return "TermField(value=" + this.getValue() + ", boost=" + this.getBoost() + ")";
    }
}
