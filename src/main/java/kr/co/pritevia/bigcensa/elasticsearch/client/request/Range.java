/*
 * Builds a range query as a map from field name to RangeField bounds, written by Gson under
 * "range" in the shape shown in the class comment. It can start empty, from one field and its
 * bounds, or from a caller's map. Two instances are equal when their maps hold equal entries.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.inject.internal.util.Maps;

import java.util.Map;

/**
 * RangeQuery
 * <p>
 * {"range":{"{fieldName}":{"gte":"{yyyy-MM-dd}","lte":"{yyyy-MM-dd}","format":"{yyyy-MM-dd}"}}}
 */
public class Range extends Query {
    @SerializedName("range")
    @Expose
    private Map<String, RangeField> rangeMap;

    public Range() {
    }

    public Range(String field, RangeField rangeField) {
        // A fresh instance has no map, so this always creates one holding only the given field.
        if (rangeMap == null) {
            rangeMap = Maps.newHashMap();
        }
        rangeMap.put(field, rangeField);
    }

    public Range(Map<String, RangeField> rangeMap) {
        // Kept by reference, so the caller's later edits reach the serialized query.
        this.rangeMap = rangeMap;
    }

    public Map<String, RangeField> getRangeMap() {
        return rangeMap;
    }

    public void setRangeMap(Map<String, RangeField> rangeMap) {
        this.rangeMap = rangeMap;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Range)) return false;
        final Range other = (Range) o;
        if (!other.canEqual(this)) return false;
        final Object this$rangeMap = this.getRangeMap();
        final Object other$rangeMap = other.getRangeMap();
        if (this$rangeMap == null ? other$rangeMap != null : !this$rangeMap.equals(other$rangeMap)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof Range;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $rangeMap = this.getRangeMap();
        // Map hash codes sum their entry hashes, so the result does not depend on insertion order;
        // a null map gives 102.
        result = result * PRIME + ($rangeMap == null ? 43 : $rangeMap.hashCode());
        return result;
    }

    public String toString() {
        return "Range(rangeMap=" + this.getRangeMap() + ")";
    }
}
