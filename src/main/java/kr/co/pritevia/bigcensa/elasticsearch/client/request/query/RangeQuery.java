/*
 * Builds a search request body holding a single range condition on one field, together with
 * sorting, paging and optional aggregations. Unlike the match-based bodies beside it, it has no
 * highlight field. The five-argument constructor delegates with a null aggregation map. The
 * six-argument one wraps the field name and the RangeField in a new Range as the query. Setters
 * replace any field afterwards, and equals, hashCode and toString compare, hash and print the five
 * fields through the getters.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import kr.co.pritevia.bigcensa.elasticsearch.client.request.Query;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Range;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.RangeField;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.SortOrder;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Terms;

public final class RangeQuery {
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

	public RangeQuery(String field, RangeField rangeField, List<Map<String, SortOrder>> sortList, long from, long size) {
		// Null aggregations are omitted from the JSON under Gson's default settings, so this form
		// sends no aggs key.
		this(field, rangeField, sortList, from, size, null);
	}
	
	public RangeQuery(String field, RangeField rangeField, List<Map<String, SortOrder>> sortList, long from, long size, Map<String, Terms> aggsMap) {
		// The field and rangeField go straight to Range, and nothing in this constructor checks
		// them for null.
		this.query = new Range(field, rangeField);
		// The sort list and aggregation map are stored by reference rather than copied.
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
		// The class is final, so the instanceof test cannot admit a subclass that would make
		// equality asymmetric.
		if (!(o instanceof RangeQuery)) return false;
		final RangeQuery other = (RangeQuery) o;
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
		// Starts from 1 and, for each field, multiplies by 59 and adds its hash, using 43 for
		// null. With from 0 and size 10, the long terms add 0 and 10.
		result = result * PRIME + ($query == null ? 43 : $query.hashCode());

		Object $sortList = getSortList();
		result = result * PRIME + ($sortList == null ? 43 : $sortList.hashCode());
		final long $from = getFrom();
		result = result * PRIME + (int) ($from ^ ($from >>> 32));
		final long $size = getSize();
		result = result * PRIME + (int) ($size ^ ($size >>> 32));
		Object $aggsMap = getAggsMap();
		result = result * PRIME + ($aggsMap == null ? 43 : $aggsMap.hashCode());
		return result;
	}

	public String toString() {
		return "RangeQuery(query=" + this.getQuery() + ", sortList=" + this.getSortList() + ", from=" + this.getFrom() + ", size=" + this.getSize() + ", aggsMap=" + this.getAggsMap() + ")";
	}
}
