// Stand-in for Minecraft's NonNullList.
package net.minecraft.core;

/**
 * Accepts nulls, unlike Minecraft's NonNullList, which rejects them.
 */
public class NonNullList<E> extends java.util.ArrayList<E> {
	public NonNullList(int size, E fill) { super(java.util.Collections.nCopies(size, fill)); }
}
