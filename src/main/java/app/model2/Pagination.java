package app.model2;

import b5.c_2;

public abstract class Pagination {

	@c_2("current_page")
	private int currentPage;

	@c_2("per_page")
	private int perPage;

	@c_2("total_entries")
	private int totalEntries;

	private final boolean hasNextPage;

	private final int nextPage;

	// Computed once, from the field values present at construction time
	{
		// The two fields are fixed at construction, so later writes to the counts never change
		// them. Example: perPage 20, currentPage 2, totalEntries 45 gives 40 < 45, so hasNextPage
		// is true and nextPage is 3.
		hasNextPage = perPage * currentPage < totalEntries;
		nextPage = currentPage + 1;
	}

	public final boolean isHasNextPage() {
		return hasNextPage;
	}

	public final int getNextPage() {
		return nextPage;
	}
}
