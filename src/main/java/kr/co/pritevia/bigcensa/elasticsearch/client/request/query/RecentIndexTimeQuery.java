/*
 * Holds a fixed request body that matches everything, returns a single hit and orders by one
 * TimeStamp sort entry, so the hit returned is whichever that sort puts first. The class declares
 * no constructor, so every instance starts from these field initializers. Setters may swap any of
 * the three afterwards.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request.query;

import com.google.inject.internal.util.Maps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RecentIndexTimeQuery {
	/**
	 * Anonymous HashMap subclass so the entry can be added at construction; its serialVersionUID
	 * keeps Java serialization of the subclass stable.
	 */
	private Map<String, Object> query = new HashMap<String, Object>() {
		private static final long serialVersionUID = 7395446227603333105L;

	{
		// match_all maps to an empty map, the form that carries no options.
		put("match_all", Maps.newHashMap());
	}};

	/**
	 * A size of 1 keeps only the top hit under the sort below.
	 */
	private long size = 1;
	/**
	 * Built the same way as query, as an anonymous ArrayList seeded with a single TimeStamp. Each
	 * instance gets its own list.
	 */
	private List<Object> sort = new ArrayList<Object>() {
		private static final long serialVersionUID = -183979507884364684L;

	{
		add(new TimeStamp());
	}};

	public Map<String, Object> getQuery() {
		return this.query;
	}

	public long getSize() {
		return this.size;
	}

	public List<Object> getSort() {
		return this.sort;
	}

	public void setQuery(Map<String, Object> query) {
		this.query = query;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setSort(List<Object> sort) {
		this.sort = sort;
	}

	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof RecentIndexTimeQuery)) return false;
		final RecentIndexTimeQuery other = (RecentIndexTimeQuery) o;
		Object this$query = getQuery();
		Object other$query = other.getQuery();
		// HashMap equality compares entries, not classes, so a plain map holding the same entry
		// set via setQuery equals the default one.
		if (this$query == null ? other$query != null : !this$query.equals(other$query)) return false;
		if (getSize() != other.getSize()) return false;
		Object this$sort = getSort();
		Object other$sort = other.getSort();
		if (this$sort == null ? other$sort != null : !this$sort.equals(other$sort)) return false;
		return true;
	}

	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $query = getQuery();
		result = result * PRIME + ($query == null ? 43 : $query.hashCode());
		final long $size = getSize();
		result = result * PRIME + (int) ($size ^ ($size >>> 32));
		Object $sort = getSort();
		result = result * PRIME + ($sort == null ? 43 : $sort.hashCode());
		return result;
	}

	public String toString() {
		return "RecentIndexTimeQuery(query=" + this.getQuery() + ", size=" + this.getSize() + ", sort=" + this.getSort() + ")";
	}
}
