package app.data.model;

import java.util.List;

/**
 * One count of new activity as the server reports it: its id, its own count and the counts
 * under it.
 */
public final class TreeNode {
	@com.google.gson.annotations.SerializedName("id")
	private int id;

	@com.google.gson.annotations.SerializedName("count")
	private int count;

	@com.google.gson.annotations.SerializedName("childs")
	private List<TreeNode> childs;

	public TreeNode() {
	}

	public int getId() {
		return id;
	}

	public int getCount() {
		return count;
	}

	/** May be null: a node without children has none. */
	public List<TreeNode> getChilds() {
		return childs;
	}
}
