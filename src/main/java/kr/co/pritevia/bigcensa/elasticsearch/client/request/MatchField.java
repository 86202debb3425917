/*
 * Carries the per-field options of a match query, each written by Gson under its SerializedName
 * key: the query text plus operator, zero-terms handling, cutoff frequency and boost. A Match maps
 * a field name to one of these. A bare instance already holds operator "or", zero_terms_query
 * "none" and boost 1.0, while query and cutoff frequency stay null until set.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchField {
    @SerializedName("query")
    @Expose
    private String query;

    @SerializedName("operator")
    @Expose
    private String operator = "or";

    @SerializedName("zero_terms_query")
    @Expose
    private String zeroTermsQuery = "none";

    @SerializedName("cutoff_frequency")
    @Expose
    private Float cutoffFrequency;

    @SerializedName("boost")
    @Expose
    private Float boost = 1.0f;

    public MatchField() {
    }

    /**
     * Sets only the query text; the other fields keep their defaults.
     */
    public MatchField(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public String getOperator() {
        return operator;
    }

    public String getZeroTermsQuery() {
        return zeroTermsQuery;
    }

    public Float getCutoffFrequency() {
        return cutoffFrequency;
    }

    public Float getBoost() {
        return boost;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setZeroTermsQuery(String zeroTermsQuery) {
        this.zeroTermsQuery = zeroTermsQuery;
    }

    public void setCutoffFrequency(Float cutoffFrequency) {
        this.cutoffFrequency = cutoffFrequency;
    }

    public void setBoost(Float boost) {
        this.boost = boost;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MatchField)) return false;
        final MatchField other = (MatchField) o;
        // canEqual lets a subclass that overrides it refuse equality with a plain MatchField,
        // which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$query = this.getQuery();
        final Object other$query = other.getQuery();
        if (this$query == null ? other$query != null : !this$query.equals(other$query)) return false;
        final Object this$operator = this.getOperator();
        final Object other$operator = other.getOperator();
        if (this$operator == null ? other$operator != null : !this$operator.equals(other$operator)) return false;
        final Object this$zeroTermsQuery = this.getZeroTermsQuery();
        final Object other$zeroTermsQuery = other.getZeroTermsQuery();
        if (this$zeroTermsQuery == null ? other$zeroTermsQuery != null : !this$zeroTermsQuery.equals(other$zeroTermsQuery))
            return false;
        final Object this$cutoffFrequency = this.getCutoffFrequency();
        final Object other$cutoffFrequency = other.getCutoffFrequency();
        if (this$cutoffFrequency == null ? other$cutoffFrequency != null : !this$cutoffFrequency.equals(other$cutoffFrequency))
            return false;
        final Object this$boost = this.getBoost();
        final Object other$boost = other.getBoost();
        // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f differ.
        if (this$boost == null ? other$boost != null : !this$boost.equals(other$boost)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof MatchField;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $query = this.getQuery();
        // Each step multiplies the running result by 59 and adds the field's hash, or 43 for null;
        // a null query makes the first step 1*59+43 = 102.
        result = result * PRIME + ($query == null ? 43 : $query.hashCode());
        final Object $operator = this.getOperator();
        result = result * PRIME + ($operator == null ? 43 : $operator.hashCode());
        final Object $zeroTermsQuery = this.getZeroTermsQuery();
        result = result * PRIME + ($zeroTermsQuery == null ? 43 : $zeroTermsQuery.hashCode());
        final Object $cutoffFrequency = this.getCutoffFrequency();
        result = result * PRIME + ($cutoffFrequency == null ? 43 : $cutoffFrequency.hashCode());
        final Object $boost = this.getBoost();
        result = result * PRIME + ($boost == null ? 43 : $boost.hashCode());
        return result;
    }

    public String toString() {
        return "MatchField(query=" + this.getQuery() + ", operator=" + this.getOperator() + ", zeroTermsQuery=" + this.getZeroTermsQuery() + ", cutoffFrequency=" + this.getCutoffFrequency() + ", boost=" + this.getBoost() + ")";
    }

}
