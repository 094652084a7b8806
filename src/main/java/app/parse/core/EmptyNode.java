/*
 * Placeholder syntax node; Node2.isLeaf returns true only for instances of this class.
 */
package app.parse.core;

public final class EmptyNode extends Node2{
	
	public EmptyNode() {super();}
}
