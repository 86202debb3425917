/*
 * Builds a terms entry as a free-form map that Gson writes under "terms", with keys chosen by the
 * constructor used. The name-only and name-with-size forms put the name under the literal key
 * "field", the latter adding "size". The key-value form uses any key. Equality and hashing follow
 * the map contents.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.inject.internal.util.Maps;

import java.util.Map;

/**
 * TermsQuery
 * <p>
 * term level query :exact value,
 * {@link Terms}
 */
public class Terms extends Query {
    @SerializedName("terms")
    @Expose
    private Map<String, Object> termsMap;

    public Terms() {
    }

    public Terms(String field) {
        // A fresh instance has no map, so each constructor creates one.
        if (termsMap == null) {
            termsMap = Maps.newHashMap();
        }
        termsMap.put("field", field);
    }

    public Terms(String field, long size) {
        if (termsMap == null) {
            termsMap = Maps.newHashMap();
        }
        termsMap.put("field", field);
        // Stored as a boxed Long, so Gson writes it as a JSON number.
        termsMap.put("size", size);
    }

    /**
     * Overload choice matters here. new Terms("f", 5) widens int to long and picks the size
     * constructor, giving {"field":"f","size":5}. Integer.valueOf(5) or a list reaches this
     * constructor instead and gives {"f":...}.
     */
    public Terms(String key, Object value) {
        if (termsMap == null) {
            termsMap = Maps.newHashMap();
        }
        termsMap.put(key, value);
    }

    public Map<String, Object> getTermsMap() {
        return termsMap;
    }

    public void setTermsMap(Map<String, Object> termsMap) {
        this.termsMap = termsMap;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Terms)) return false;
        final Terms other = (Terms) o;
        if (!other.canEqual(this)) return false;
        final Object this$termsMap = this.getTermsMap();
        final Object other$termsMap = other.getTermsMap();
        if (this$termsMap == null ? other$termsMap != null : !this$termsMap.equals(other$termsMap)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof Terms;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $termsMap = this.getTermsMap();
        result = result * PRIME + ($termsMap == null ? 43 : $termsMap.hashCode());
        return result;
    }

    public String toString() {
        return "Terms(termsMap=" + this.getTermsMap() + ")";
    }
}
