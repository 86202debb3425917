/*
 * Holds a search request body that matches every document, together with sorting, paging and
 * optional aggregations. Each field's @SerializedName gives its JSON key (query, sort, from, size,
 * aggs). Both constructors put a new MatchAll into the query slot, so callers supply only the sort
 * list, the from/size window and, optionally, the aggregation map. Setters can replace any value
 * afterwards, including the query itself. equals, hashCode and toString read every field through
 * the getters.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import kr.co.pritevia.bigcensa.elasticsearch.client.request.MatchAll;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Query;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.SortOrder;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Terms;

public final class MatchAllQuery {
    @SerializedName("query")
    @Expose
	private Query query;
	
    @SerializedName("sort")
    @Expose
	private List<Map<String, SortOrder>> sortList;

    @SerializedName("from")
    @Expose
	private long from = 0;
	
    @SerializedName("size")
    @Expose
	private long size = 10;
	
    @SerializedName("aggs")
    @Expose
	private Map<String, Terms> aggsMap;

	public MatchAllQuery(List<Map<String, SortOrder>> sortList, long from, long size) {
		// Passes null for aggregations. Under Gson's default settings a null field is left out of
		// the JSON, so the body then has no aggs key.
		this(sortList, from, size, null);
	}
	
	public MatchAllQuery(List<Map<String, SortOrder>> sortList, long from, long size, Map<String, Terms> aggsMap) {
		this.query = new MatchAll();
		// The sort list and aggregation map are stored by reference, not copied, so later changes
		// to them show up in this request.
		this.sortList = sortList;
		this.from = from;
		this.size = size;
		this.aggsMap = aggsMap;
	}

	public Query getQuery() {
		return query;
	}

	public List<Map<String, SortOrder>> getSortList() {
		return sortList;
	}

	public long getFrom() {
		return from;
	}

	public long getSize() {
		return size;
	}

	public Map<String, Terms> getAggsMap() {
		return aggsMap;
	}

	public void setQuery(Query query) {
		this.query = query;
	}

	public void setSortList(List<Map<String, SortOrder>> sortList) {
		this.sortList = sortList;
	}

	public void setFrom(long from) {
		this.from = from;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setAggsMap(Map<String, Terms> aggsMap) {
		this.aggsMap = aggsMap;
	}

	public boolean equals(Object o) {
		if (o == this) return true;
		// The class is final, so this instanceof test cannot admit a subclass that would make
		// equality asymmetric.
		if (!(o instanceof MatchAllQuery)) return false;
		final MatchAllQuery other = (MatchAllQuery) o;
		Object this$query = getQuery();
		Object other$query = other.getQuery();
		if (this$query == null ? other$query != null : !this$query.equals(other$query)) return false;
		Object this$sortList = getSortList();
		Object other$sortList = other.getSortList();
		if (this$sortList == null ? other$sortList != null : !this$sortList.equals(other$sortList)) return false;
		if (getFrom() != other.getFrom()) return false;
		if (getSize() != other.getSize()) return false;
		Object this$aggsMap = getAggsMap();
		Object other$aggsMap = other.getAggsMap();
		if (this$aggsMap == null ? other$aggsMap != null : !this$aggsMap.equals(other$aggsMap)) return false;
		return true;
	}

	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $query = getQuery();
		result = result * PRIME + ($query == null ? 43 : $query.hashCode());
		Object $sortList = getSortList();
		result = result * PRIME + ($sortList == null ? 43 : $sortList.hashCode());
		final long $from = getFrom();
		// Folds the 64-bit value into an int by XORing its high and low halves, e.g. size 10 gives
		// 10 ^ 0 = 10. That value is added after the running result is multiplied by 59.
		result = result * PRIME + (int) ($from ^ ($from >>> 32));
		final long $size = getSize();
		result = result * PRIME + (int) ($size ^ ($size >>> 32));
		Object $aggsMap = getAggsMap();
		result = result * PRIME + ($aggsMap == null ? 43 : $aggsMap.hashCode());
		return result;
	}

	public String toString() {
		return "MatchAllQuery(query=" + this.getQuery() + ", sortList=" + this.getSortList() + ", from=" + this.getFrom() + ", size=" + this.getSize() + ", aggsMap=" + this.getAggsMap() + ")";
	}
}
