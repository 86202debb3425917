/*
 * Builds the request body for a search that goes through parent documents. The caller's type name
 * and inner query are combined in a HasParentField, wrapped in a HasParent, and stored as the
 * top-level query with sort, from/size paging and named terms aggregations. The five-argument
 * constructor equals the six-argument one with no aggregations. The type and inner query are not
 * kept apart from the wrapper, so only setQuery can change them, by replacing the wrapper whole.
 * Gson writes each field under its SerializedName key, and equals, hashCode and toString use all
 * five fields.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import kr.co.pritevia.bigcensa.elasticsearch.client.request.HasParent;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.HasParentField;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Query;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.SortOrder;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Terms;

/**
 * Has parent query.
 * Used for parent query.
 */
public final class HasParentQuery {

	/**
	 * Stores the HasParent wrapper built by the constructor, or whatever setQuery supplied later.
	 */
	@SerializedName("query")
	@Expose
	private Query query;

	@SerializedName("sort")
	@Expose
	private List<Map<String, SortOrder>> sortList;

	/**
	 * Offset 0 and 10 hits are field defaults that both constructors replace with their own
	 * arguments.
	 */
	@SerializedName("from")
	@Expose
	private long from = 0;

	@SerializedName("size")
	@Expose
	private long size = 10;

	@SerializedName("aggs")
	@Expose
	private Map<String, Terms> aggsMap;

	/**
	 * Constructor
	 * @param type {@link Type} name
	 * @param query {@link Query} command
	 * @param sortList the sort list
	 * @param from the data from
	 * @param size the size of data
	 */
	public HasParentQuery(String type, Query query, List<Map<String, SortOrder>> sortList, long from, long size) {
		// Same as the full constructor with aggsMap null.
		this(type, query, sortList, from, size, null);
	}

	/**
	 * Constructor
	 * @param type {@link Type} name
	 * @param query {@link Query} command
	 * @param sortList the sort list
	 * @param from the data from
	 * @param size the size of data
	 * @param aggsMap the {@link Terms} aggregations by name
	 */
	public HasParentQuery(String type, Query query, List<Map<String, SortOrder>> sortList, long from, long size,
			Map<String, Terms> aggsMap) {
		// Type and inner query go in together; building a different parent search means a new
		// object or a new wrapper given to setQuery.
		final HasParentField hasParentField = new HasParentField(type, query);
		this.query = new HasParent(hasParentField);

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

	/**
	 * A query set here replaces the HasParent wrapper, so it is sent without that wrapping unless
	 * the caller supplies one.
	 */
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

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		// Since the class is final, instanceof matches only HasParentQuery, so a.equals(b) and
		// b.equals(a) agree.
		if (!(o instanceof HasParentQuery)) return false;
		final HasParentQuery other = (HasParentQuery) o;
		final Object this$query = this.getQuery();
		final Object other$query = other.getQuery();
		if (this$query == null ? other$query != null : !this$query.equals(other$query)) return false;
		final Object this$sortList = this.getSortList();
		final Object other$sortList = other.getSortList();
		if (this$sortList == null ? other$sortList != null : !this$sortList.equals(other$sortList)) return false;
		if (this.getFrom() != other.getFrom()) return false;
		if (this.getSize() != other.getSize()) return false;
		final Object this$aggsMap = this.getAggsMap();
		final Object other$aggsMap = other.getAggsMap();
		// A null aggsMap equals only another null; an empty map and null count as different.
		if (this$aggsMap == null ? other$aggsMap != null : !this$aggsMap.equals(other$aggsMap)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $query = this.getQuery();
		result = result * PRIME + ($query == null ? 43 : $query.hashCode());
		final Object $sortList = this.getSortList();
		result = result * PRIME + ($sortList == null ? 43 : $sortList.hashCode());
		final long $from = this.getFrom();
		// XOR with the value shifted right by 32 mixes the high half into the low half before the
		// int cast: from 0 adds 0, and from 4294967296 adds 1 instead of losing its only set bit.
		result = result * PRIME + (int) ($from ^ ($from >>> 32));
		final long $size = this.getSize();
		result = result * PRIME + (int) ($size ^ ($size >>> 32));
		final Object $aggsMap = this.getAggsMap();
		result = result * PRIME + ($aggsMap == null ? 43 : $aggsMap.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "HasParentQuery(query=" + this.getQuery() + ", sortList=" + this.getSortList() + ", from=" + this.getFrom() + ", size=" + this.getSize() + ", aggsMap=" + this.getAggsMap() + ")";
	}
}
