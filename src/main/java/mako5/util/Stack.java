/*
 * Operations ArrayStack implements; pop returns the most recently pushed element.
 */
package mako5.util;

public interface Stack<T> 
{	
	public void push(T rVal_);
	
	public T pop();
	
	public boolean isEmpty();
	
	public int size();
}
