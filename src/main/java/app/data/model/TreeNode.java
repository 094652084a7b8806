package app.data.model;

import java.util.List;

/**
 * One counted entry of the home feed, such as an activity, with the entries under it.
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

	public TreeNode(int id, int count, List<TreeNode> childs) {
		this.id = id;
		this.count = count;
		this.childs = childs;
	}

	public int getId() {
		return id;
	}

	public int getCount() {
		return count;
	}

	/** May be null when the entry has none. */
	public List<TreeNode> getChilds() {
		return childs;
	}
}
