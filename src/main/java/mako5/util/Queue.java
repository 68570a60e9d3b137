/*
 * Operations ArrayQueue and ListQueue implement: enqueue at back, dequeue from front.
 */
package mako5.util;

public interface Queue<T> 
{
	public T dequeue();
	
	public void enqueue(T rObj);
	
	public boolean isEmpty();
	
	public void clear();
        
        public int size();
}
