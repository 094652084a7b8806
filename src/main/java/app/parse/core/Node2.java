/*
 * Base syntax node; isLeaf is true only for EmptyNode instances.
 */
package app.parse.core;

public class Node2 {
	public Node2() {}
	public boolean isLeaf() {return this instanceof EmptyNode;}
}
