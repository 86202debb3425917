package kr.co.pritevia.bigcensa.elasticsearch.client.request.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import kr.co.pritevia.bigcensa.elasticsearch.client.request.Bool;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Highlight;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Query;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.SortOrder;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Terms;

/**
 * Basic query.
 * Uses {@link Bool} command which can be apply strict condition and {@link Highlight} command and sort and total data count and data from.
 */
public final class BasicQuery {

	/**
	 * Always a Bool wrapping another Bool when built by the constructor; setQuery can replace it
	 * with any Query.
	 */
	@SerializedName("query")
	@Expose
	private Query query;

	@SerializedName("highlight")
	@Expose
	private Highlight highlight;

	@SerializedName("sort")
	@Expose
	private List<Map<String, SortOrder>> sortList;

	/**
	 * Offset of the first hit; the constructors overwrite this default with the caller's value.
	 */
	@SerializedName("from")
	@Expose
	private long from = 0;

	@SerializedName("size")
	@Expose
	private long size = 10;

	/**
	 * Aggregations keyed by name; null when built through the seven-argument constructor.
	 */
	@SerializedName("aggs")
	@Expose
	private Map<String, Terms> aggsMap;

	/**
	 * Constructor
	 * @param mustList the must list
	 * @param shouldList the should list
	 * @param mustNotList the must not list
	 * @param highlight the {@link Highlight} command
	 * @param sortList the sort list
	 * @param from the data from
	 * @param size the size of data
	 */
	public BasicQuery(List<Query> mustList, List<Query> shouldList, List<Query> mustNotList,
			Highlight highlight, List<Map<String, SortOrder>> sortList, long from, long size) {
		// Delegates with no aggregations, so aggsMap stays null.
		this(mustList, shouldList, mustNotList, highlight, sortList, from, size, null);
	}

	/**
	 * Constructor
	 * @param mustList the must list
	 * @param shouldList the should list
	 * @param mustNotList the must not list
	 * @param highlight the {@link Highlight} command
	 * @param sortList the sort list
	 * @param from the data from
	 * @param size the size of data
	 * @param aggsMap the {@link Terms} aggregations by name
	 */
	public BasicQuery(List<Query> mustList, List<Query> shouldList, List<Query> mustNotList,
			Highlight highlight, List<Map<String, SortOrder>> sortList, long from, long size,
			Map<String, Terms> aggsMap) {
		// The three lists fill the must, should and must-not clauses of one Bool; what a null or
		// empty list does is decided by Bool.
		Bool bool = new Bool();
		bool.putMust(mustList);
		bool.putShouldList(shouldList);
		bool.putMustNot(mustNotList);

		// The filled Bool is nested inside an outer Bool, and the outer one becomes the query.
		this.query = new Bool(bool);

		this.highlight = highlight;
		this.sortList = sortList;
		// from and size are stored as given, with no range check; negative values reach the
		// request unchanged.
		this.from = from;
		this.size = size;
		// The map is stored by reference, so later changes by the caller show in this query.
		this.aggsMap = aggsMap;
	}

	public Query getQuery() {
		return query;
	}

	public Highlight getHighlight() {
		return highlight;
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

	public void setHighlight(Highlight highlight) {
		this.highlight = highlight;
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
		// Equality covers every serialized field, including aggsMap; keep it in step with
		// hashCode.
		if (o == this) return true;
		if (!(o instanceof BasicQuery)) return false;
		final BasicQuery other = (BasicQuery) o;
		final Object this$query = this.getQuery();
		final Object other$query = other.getQuery();
		if (this$query == null ? other$query != null : !this$query.equals(other$query)) return false;
		final Object this$highlight = this.getHighlight();
		final Object other$highlight = other.getHighlight();
		if (this$highlight == null ? other$highlight != null : !this$highlight.equals(other$highlight)) return false;
		final Object this$sortList = this.getSortList();
		final Object other$sortList = other.getSortList();
		if (this$sortList == null ? other$sortList != null : !this$sortList.equals(other$sortList)) return false;
		if (this.getFrom() != other.getFrom()) return false;
		if (this.getSize() != other.getSize()) return false;
		final Object this$aggsMap = this.getAggsMap();
		final Object other$aggsMap = other.getAggsMap();
		if (this$aggsMap == null ? other$aggsMap != null : !this$aggsMap.equals(other$aggsMap)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $query = this.getQuery();
		// Each field is mixed in with multiplier 59, and null counts as 43, so field order changes
		// the hash.
		result = result * PRIME + ($query == null ? 43 : $query.hashCode());
		final Object $highlight = this.getHighlight();
		result = result * PRIME + ($highlight == null ? 43 : $highlight.hashCode());
		final Object $sortList = this.getSortList();
		result = result * PRIME + ($sortList == null ? 43 : $sortList.hashCode());
		final long $from = this.getFrom();
		// XOR of the high and low 32 bits, as Long.hashCode does; from = 1 and from = 1L << 32
		// both give 1.
		result = result * PRIME + (int) ($from ^ ($from >>> 32));
		final long $size = this.getSize();
		result = result * PRIME + (int) ($size ^ ($size >>> 32));
		final Object $aggsMap = this.getAggsMap();
		result = result * PRIME + ($aggsMap == null ? 43 : $aggsMap.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "BasicQuery(query=" + this.getQuery() + ", highlight=" + this.getHighlight() + ", sortList=" + this.getSortList() + ", from=" + this.getFrom() + ", size=" + this.getSize() + ", aggsMap=" + this.getAggsMap() + ")";
	}
}
