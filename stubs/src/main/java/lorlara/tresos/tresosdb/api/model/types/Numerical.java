// Stand-in for the host's API: a numerical model value.
package lorlara.tresos.tresosdb.api.model.types;

public class Numerical extends Number {

	private static final long serialVersionUID = 1L;

	private final double value;

	private Numerical(double value) {
		this.value = value;
	}

	public static Numerical valueOf(double value) {
		return new Numerical(value);
	}

	@Override
	public int intValue() {
		return (int) value;
	}

	@Override
	public long longValue() {
		return (long) value;
	}

	@Override
	public float floatValue() {
		return (float) value;
	}

	@Override
	public double doubleValue() {
		return value;
	}
}
