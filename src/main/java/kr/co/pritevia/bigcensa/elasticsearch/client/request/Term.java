/*
 * Represents a term query as a map from field name to TermField, written by Gson under "term" as
 * {"term": {field: {"value": ..., "boost": ...}}}. An instance starts empty, from one field and
 * its TermField, or from a caller's map. Instances compare equal by map contents.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.inject.internal.util.Maps;

import java.util.Map;

/**
 * TermQuery
 * <p>
 * term level query :exact value,
 * {@link Term}
 */
public class Term extends Query {
    @SerializedName("term")
    @Expose
    private Map<String, TermField> termMap;

    public Term() {
    }

    public Term(String field, TermField termField) {
        // A fresh instance has no map, so this always creates one with just the given field.
        if (termMap == null) {
            termMap = Maps.newHashMap();
        }
        termMap.put(field, termField);
    }

    public Term(Map<String, TermField> termMap) {
        // The map is kept by reference rather than copied.
        this.termMap = termMap;
    }

    public Map<String, TermField> getTermMap() {
        return termMap;
    }

    public void setTermMap(Map<String, TermField> termMap) {
        this.termMap = termMap;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Term)) return false;
        final Term other = (Term) o;
        if (!other.canEqual(this)) return false;
        final Object this$termMap = this.getTermMap();
        final Object other$termMap = other.getTermMap();
        if (this$termMap == null ? other$termMap != null : !this$termMap.equals(other$termMap)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof Term;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $termMap = this.getTermMap();
        // A null map contributes 43, so an empty Term hashes to 102.
        result = result * PRIME + ($termMap == null ? 43 : $termMap.hashCode());
        return result;
    }

    public String toString() {
        return "Term(termMap=" + this.getTermMap() + ")";
    }
}
