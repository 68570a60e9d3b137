/*
 * Exercises the util containers through their public operations: ArrayQueue's circular array as it
 * wraps and then grows, ListQueue's first-in-first-out order over a List it is handed,
 * ArrayStack's last-in-first-out order, and RandomGen returning one shared instance.
 */
package mako5.tests;

import java.util.ArrayList;
import java.util.List;

import mako5.util.ArrayQueue;
import mako5.util.ArrayStack;
import mako5.util.ListQueue;
import mako5.util.RandomGen;

import org.junit.Assert;
import org.junit.Test;

/**
 * The queues, the stack and the shared random generator.
 */
public class UtilTest {

	@Test
	public final void testArrayQueueWrapsAndGrows() {
		// A capacity of 3 is filled exactly by 1, 2 and 3, and dequeuing 1 then frees the first
		// slot.
		ArrayQueue<Integer> q=new ArrayQueue<Integer>(3);
		q.enqueue(1);
		q.enqueue(2);
		q.enqueue(3);
		Assert.assertEquals(Integer.valueOf(1),q.dequeue());
		// The fourth element wraps to the first slot, the fifth grows the full array.
		q.enqueue(4);
		q.enqueue(5);
		Assert.assertEquals(4,q.size());
		// The order survives growth: 2 to 5 come out in the order they went in.
		for (int i=2; i<=5; i++)
			Assert.assertEquals(Integer.valueOf(i),q.dequeue());
		Assert.assertTrue(q.isEmpty());
	}

	@Test
	public final void testListQueue() {
		List<String> list=new ArrayList<String>();
		ListQueue<String> q=new ListQueue<String>(list);
		q.enqueue("a");
		q.enqueue("b");
		Assert.assertEquals("a",q.dequeue());
		Assert.assertEquals(1,q.size());
		Assert.assertEquals("b",q.dequeue());
		Assert.assertTrue(q.isEmpty());
	}

	@Test
	public final void testArrayStackIsLastInFirstOut() {
		ArrayStack<String> s=new ArrayStack<String>(2);
		s.push("a");
		s.push("b");
		Assert.assertEquals("b",s.pop());
		Assert.assertEquals("a",s.pop());
		Assert.assertTrue(s.isEmpty());
	}

	@Test
	public final void testRandomGenIsShared() {
		// After getInstance has been called, hasInstance reports true.
		Assert.assertSame(RandomGen.getInstance(),RandomGen.getInstance());
		Assert.assertTrue(RandomGen.hasInstance());
	}

}
