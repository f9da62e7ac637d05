package ej.data;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The other application's implementation of a shared interface, as a caller would give it: it
 * records each call with its arguments, then gives the answer set for that method, or throws.
 *
 * @param <T>
 *            the shared interface.
 */
class Reference<T> implements InvocationHandler {

	/** The calls received, each as its method name followed by its arguments. */
	final List<String> calls = new ArrayList<String>();
	/** The implementation to hand across. */
	final T object;

	private final Throwable failure;
	private final Object[] answers;

	/**
	 * @param type
	 *            the shared interface.
	 * @param failure
	 *            what every call throws, or null.
	 * @param answers
	 *            method names, each followed by its result.
	 */
	Reference(Class<T> type, Throwable failure, Object... answers) {
		this.object = type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				this));
		this.failure = failure;
		this.answers = answers;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] arguments) throws Throwable {
		this.calls.add(method.getName() + (arguments == null ? "" : " " + Arrays.toString(arguments)));
		if (this.failure != null) {
			throw this.failure;
		}
		for (int i = 0; i < this.answers.length; i += 2) {
			if (this.answers[i].equals(method.getName())) {
				return this.answers[i + 1];
			}
		}
		return null;
	}
}
