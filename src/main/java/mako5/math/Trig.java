/*
 * Computes factorials and Taylor-series sine and cosine, summing a given number of terms.
 */
package mako5.math;

public class Trig {

	public static double fact(int val) {
		if (val == 0 || val == 1) return 1;
		return val * fact(val - 1);
	}

	/**
	 * Sums steps terms of x - x³/3! + x⁵/5! and so on; steps = 2 gives val - val³/6.
	 */
	public static double sine(final double val, final int steps) {
		assert(steps > 0);
		double x_2n1  		= 1;
		double n2_1f		= 1;
		double _1neg		= 1;
		double sum			= 0;
		for (int i = 0; i < steps; i++) {
			x_2n1 = Math.pow(val, 2 * i + 1);
			n2_1f = fact(2 * i + 1);
			
			double term = _1neg * (x_2n1 / n2_1f);
			_1neg *= -1;
			sum += term;
		}
		return sum;
	}
	
	/**
	 * Starts from the first term 1, so steps = 2 gives 1 - x²/2.
	 */
	public static double cosine(final double x, final int steps) {
		assert(steps > 0);
		double sum		= 1;
		double x_2n	= 1;
		for (int n = 1; n < steps; n++) {
			x_2n *= x * x;
			double fact_2n = fact(2 * n);
			double term = x_2n / fact_2n;
			term *= (n & 1) == 1 ? -1 : 1;
			sum += term;
		}
		return sum;
	}
	
}
