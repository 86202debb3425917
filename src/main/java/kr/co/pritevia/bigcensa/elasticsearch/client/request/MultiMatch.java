/*
 * Wraps a single MultiMatchField under the "multi_match" key, so Gson writes {"multi_match":
 * {...}} with whatever that object serializes to. The only constructor takes the field list and
 * query text. Equality and hashing delegate to the wrapped object.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * MultiMatchQuery
 */
public class MultiMatch extends Query {
    @SerializedName("multi_match")
    @Expose
    private MultiMatchField multiMatchField;

    public MultiMatch(List<String> fieldList, String query) {
        // A fresh instance has no MultiMatchField yet, so one is built from the list and query.
        if (multiMatchField == null) {
            multiMatchField = new MultiMatchField(fieldList, query);
        } else {
            multiMatchField.setFields(fieldList);
            multiMatchField.setQuery(query);
        }
    }

    public MultiMatchField getMultiMatchField() {
        return multiMatchField;
    }

    /**
     * Replaces the wrapped object outright; null leaves multi_match out under Gson's default null
     * handling.
     */
    public void setMultiMatchField(MultiMatchField multiMatchField) {
        this.multiMatchField = multiMatchField;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MultiMatch)) return false;
        final MultiMatch other = (MultiMatch) o;
        // Both sides must accept each other through canEqual before the wrapped objects are
        // compared.
        if (!other.canEqual(this)) return false;
        final Object this$multiMatchField = this.getMultiMatchField();
        final Object other$multiMatchField = other.getMultiMatchField();
        if (this$multiMatchField == null ? other$multiMatchField != null : !this$multiMatchField.equals(other$multiMatchField))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof MultiMatch;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $multiMatchField = this.getMultiMatchField();
        // With a null wrapped object the hash is 1*59+43 = 102.
        result = result * PRIME + ($multiMatchField == null ? 43 : $multiMatchField.hashCode());
        return result;
    }

    public String toString() {
        return "MultiMatch(multiMatchField=" + this.getMultiMatchField() + ")";
    }
}
