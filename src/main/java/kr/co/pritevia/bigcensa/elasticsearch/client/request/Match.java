/*
 * Holds an Elasticsearch match query as a map from field name to MatchField options. Gson writes
 * it under the "match" key as {"match": {field: {...}}}. An instance starts empty, from one field
 * and its options, or from a caller's map, and two instances are equal when their maps hold equal
 * entries.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.inject.internal.util.Maps;

import java.util.Map;

/**
 * MatchQuery
 *
 * full text search with query, includes analysis,  { "match" : { "apple" : { "query" : "red", "boost" : 1.2, "operator" : "or", "zero_terms_query" : "none", "cutoff_frequency" : 0.01 } } }
 */
public class Match extends Query {
    /**
     * One entry per field name; putting the same name again replaces its options.
     */
    @SerializedName("match")
    @Expose
    private Map<String, MatchField> matchMap;

    public Match() {
    }

    public Match(String field, MatchField matchField) {
        // A fresh instance has no map yet, so this always builds a new one holding just this
        // entry.
        if (matchMap == null) {
            matchMap = Maps.newHashMap();
        }
        matchMap.put(field, matchField);
    }

    public Match(Map<String, MatchField> matchMap) {
        // The map is kept by reference, so the caller's later edits show up in the serialized
        // query.
        this.matchMap = matchMap;
    }

    public Map<String, MatchField> getMatchMap() {
        return matchMap;
    }

    public void setMatchMap(Map<String, MatchField> matchMap) {
        this.matchMap = matchMap;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Match)) return false;
        final Match other = (Match) o;
        if (!other.canEqual(this)) return false;
        final Object this$matchMap = this.getMatchMap();
        final Object other$matchMap = other.getMatchMap();
        if (this$matchMap == null ? other$matchMap != null : !this$matchMap.equals(other$matchMap)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof Match;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $matchMap = this.getMatchMap();
        // A null map contributes 43, giving 1*59+43 = 102.
        result = result * PRIME + ($matchMap == null ? 43 : $matchMap.hashCode());
        return result;
    }

    public String toString() {
        return "Match(matchMap=" + this.getMatchMap() + ")";
    }
}
