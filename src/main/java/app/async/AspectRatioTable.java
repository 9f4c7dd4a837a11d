package app.async;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.HashMap;

import util.RoundKt;

public abstract class AspectRatioTable {
	public static final HashMap ratioLabels;

	static {
		Float ratio;
		// Keys are floats with two decimals, matching RoundKt.round(2, ...) in labelForRatio.
		// Neighbouring keys such as 1.89/1.9 and 2.16/2.17 share a label, so nearby rounded ratios
		// still resolve.
		ratioLabels = MapsKt.hashMapOf(new Pair(1.0F, "1:1"),
				new Pair(1.25F, "5:4"),
				new Pair(1.33F, "4:3"),
				new Pair(1.43F, "4.3:3"),
				new Pair(1.5F, "3:2"),
				new Pair(1.56F, "14:9"),
				new Pair(1.6F, "16:10"),
				new Pair(1.66F, "1.66:1"),
				new Pair(1.78F, "16:9"),
				new Pair(1.85F, "1.85:1"),
				new Pair(1.89F, "1.9:1"),
				new Pair(1.9F, "1.9:1"),
				new Pair(2.0F, "18:9"),
				new Pair(2.11F, "19:9"),
				new Pair(2.16F, "19.5:9"),
				new Pair(2.17F, "19.5:9"),
				new Pair(2.2F, "2.2:1"),
				new Pair(2.3F, "21:9"),
				new Pair(2.36F, "2.36:1"),
				new Pair(2.39F, "2.39:1"),
				new Pair(2.59F, "2.59:1"),
				new Pair(2.75F, "11:4"),
				new Pair(2.76F, "2.76:1"),
				new Pair(0.8F, "4:5"),
				new Pair(0.69F, "3:4.3"),
				new Pair(0.7F, "3:4.3"),
				new Pair(0.75F, "3:4"),
				new Pair(ratio = 0.63F, "4:3"),
				new Pair(0.68F, "0.68:1"),
				new Pair(0.64F, "9:14"),
				new Pair(ratio, "10:16"),
				new Pair(0.56F, "9:16"),
				new Pair(0.5F, "9:18"),
				new Pair(0.47F, "9:19"),
				new Pair(0.46F, "9:19.5"),
				new Pair(0.43F, "9:21"),
				new Pair(0.42F, "0.42:1"),
				new Pair(0.36F, "4:11"));
	}

	public static String labelForRatio(final float ratio) {
		String label;
		if (Float.isNaN(ratio)) {
			label = "";
		} else {
			// Table keys are looked up with the ratio rounded to two decimals.
			String found = (String) ratioLabels.get(RoundKt.round(2, ratio));
			label = found;
			// A ratio missing from the table falls back to "16:9", while NaN gives an empty label
			// instead.
			if (found == null) {
				label = "16:9";
			}
		}

		return label;
	}
}
