/*
 * Holds the bounds and options for one field of a range query, each written by Gson under its
 * SerializedName key. Bounds, format and time zone are all plain strings. Only boost has a
 * default, 1.0, and every other field stays null until set. Because Gson's default handling omits
 * null fields, new RangeField("10", "20") serializes as {"gte":"10","lte":"20","boost":1.0}.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RangeField {

    /**
     * Inclusive lower bound; gte and gt are independent fields, so setting both writes both keys.
     */
    @SerializedName("gte")
    @Expose
    private String gte;

    /**
     * Exclusive lower bound, null unless set through setGt, since no constructor takes it.
     */
    @SerializedName("gt")
    @Expose
    private String gt;

    @SerializedName("lte")
    @Expose
    private String lte;

    /**
     * Exclusive upper bound; like gt, it can be set only through its setter.
     */
    @SerializedName("lt")
    @Expose
    private String lt;

    /**
     * Defaults to 1.0f, so boost is written even for a bare instance unless set to null.
     */
    @SerializedName("boost")
    @Expose
    private Float boost = 1.0f;

    /**
     * Pattern for reading gte, gt, lte and lt; the three-argument constructor is the only one that
     * sets it.
     */
    @SerializedName("format")
    @Expose
    private String format;

    /**
     * No constructor sets this; it stays null and out of the output until setTimeZone is called.
     */
    @SerializedName("time_zone")
    @Expose
    private String timeZone;

    public RangeField() {
    }

    /**
     * Sets the two inclusive bounds; either may be null and is then omitted from the JSON.
     */
    public RangeField(String gte, String lte) {
        this.gte = gte;
        this.lte = lte;
    }

    public RangeField(String gte, String lte, String format) {
        this.gte = gte;
        this.lte = lte;
        this.format = format;
    }

    public String getGte() {
        return gte;
    }

    public String getGt() {
        return gt;
    }

    public String getLte() {
        return lte;
    }

    public String getLt() {
        return lt;
    }

    public Float getBoost() {
        return boost;
    }

    public String getFormat() {
        return format;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setGte(String gte) {
        this.gte = gte;
    }

    public void setGt(String gt) {
        this.gt = gt;
    }

    public void setLte(String lte) {
        this.lte = lte;
    }

    public void setLt(String lt) {
        this.lt = lt;
    }

    public void setBoost(Float boost) {
        this.boost = boost;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RangeField)) return false;
        final RangeField other = (RangeField) o;
        // Checks run in declaration order and stop at the first differing field, with null equal
        // only to null.
        if (!other.canEqual(this)) return false;
        final Object this$gte = this.getGte();
        final Object other$gte = other.getGte();
        if (this$gte == null ? other$gte != null : !this$gte.equals(other$gte)) return false;
        final Object this$gt = this.getGt();
        final Object other$gt = other.getGt();
        if (this$gt == null ? other$gt != null : !this$gt.equals(other$gt)) return false;
        final Object this$lte = this.getLte();
        final Object other$lte = other.getLte();
        if (this$lte == null ? other$lte != null : !this$lte.equals(other$lte)) return false;
        final Object this$lt = this.getLt();
        final Object other$lt = other.getLt();
        if (this$lt == null ? other$lt != null : !this$lt.equals(other$lt)) return false;
        final Object this$boost = this.getBoost();
        final Object other$boost = other.getBoost();
        if (this$boost == null ? other$boost != null : !this$boost.equals(other$boost)) return false;
        final Object this$format = this.getFormat();
        final Object other$format = other.getFormat();
        if (this$format == null ? other$format != null : !this$format.equals(other$format)) return false;
        final Object this$timeZone = this.getTimeZone();
        final Object other$timeZone = other.getTimeZone();
        if (this$timeZone == null ? other$timeZone != null : !this$timeZone.equals(other$timeZone)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof RangeField;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $gte = this.getGte();
        result = result * PRIME + ($gte == null ? 43 : $gte.hashCode());
        final Object $gt = this.getGt();
        result = result * PRIME + ($gt == null ? 43 : $gt.hashCode());
        final Object $lte = this.getLte();
        result = result * PRIME + ($lte == null ? 43 : $lte.hashCode());
        final Object $lt = this.getLt();
        result = result * PRIME + ($lt == null ? 43 : $lt.hashCode());
        final Object $boost = this.getBoost();
        // Seven fields fold in at 59 per step; a bare instance has six nulls and boost 1.0f, whose
        // hash is its bit pattern 1065353216.
        result = result * PRIME + ($boost == null ? 43 : $boost.hashCode());
        final Object $format = this.getFormat();
        result = result * PRIME + ($format == null ? 43 : $format.hashCode());
        final Object $timeZone = this.getTimeZone();
        result = result * PRIME + ($timeZone == null ? 43 : $timeZone.hashCode());
        return result;
    }

    public String toString() {
        return "RangeField(gte=" + this.getGte() + ", gt=" + this.getGt() + ", lte=" + this.getLte() + ", lt=" + this.getLt() + ", boost=" + this.getBoost() + ", format=" + this.getFormat() + ", timeZone=" + this.getTimeZone() + ")";
    }
}
