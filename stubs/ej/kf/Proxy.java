/*
 * Stand-in for the Kernel & Features (KF) runtime's ej.kf.Proxy, which the host owns and which
 * cannot be had here. It holds only what this library's proxies call, plus the runtime's own part:
 * creating an interface's proxy for a reference owned by another application. It performs the call
 * in this process by reflection, one call at a time; it does not rebuild the runtime.
 */
package ej.kf;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Base of the shared-interface proxies: each proxy method forwards the call it is running to the
 * bound reference through the invoke variant that matches its return type.
 *
 * @param <T>
 *            the shared interface.
 */
public abstract class Proxy<T> {

	private T reference;
	private Method method;
	private Object[] arguments;

	/**
	 * Creates the proxy of a shared interface for a reference, as the runtime does when the
	 * reference is handed across: the interface's {@code <Interface>Proxy} class, from its package,
	 * bound to the reference.
	 *
	 * @param type
	 *            the shared interface.
	 * @param reference
	 *            the implementation owned by the other application.
	 * @return an object of the interface whose calls run the proxy class's methods.
	 * @throws ReflectiveOperationException
	 *             when the interface has no proxy class with a no-argument constructor.
	 */
	public static <T> T create(Class<T> type, T reference) throws ReflectiveOperationException {
		Class<?> proxyClass = Class.forName(type.getName() + "Proxy", true, type.getClassLoader());
		Constructor<?> constructor = proxyClass.getDeclaredConstructor();
		constructor.setAccessible(true);
		@SuppressWarnings("unchecked")
		final Proxy<T> proxy = (Proxy<T>) constructor.newInstance();
		proxy.reference = reference;
		// Plain Java cannot see a caller's arguments: record the method and its arguments, then run
		// the proxy class's own method.
		InvocationHandler handler = new InvocationHandler() {
			@Override
			public Object invoke(Object shared, Method method, Object[] arguments) throws Throwable {
				proxy.method = method;
				proxy.arguments = arguments;
				return call(method, proxy, arguments);
			}
		};
		return type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				handler));
	}

	private static Object call(Method method, Object target, Object[] arguments) throws Throwable {
		try {
			return method.invoke(target, arguments);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	/**
	 * Performs the current call on the reference, for a method that returns nothing.
	 *
	 * @throws Throwable
	 *             whatever the reference throws.
	 */
	protected void invoke() throws Throwable {
		invokeRef();
	}

	/**
	 * Performs the current call on the reference, for a method that returns a boolean.
	 *
	 * @return the reference's result.
	 * @throws Throwable
	 *             whatever the reference throws.
	 */
	protected boolean invokeBoolean() throws Throwable {
		return ((Boolean) invokeRef()).booleanValue();
	}

	/**
	 * Performs the current call on the reference, for a method that returns an int.
	 *
	 * @return the reference's result.
	 * @throws Throwable
	 *             whatever the reference throws.
	 */
	protected int invokeInt() throws Throwable {
		return ((Integer) invokeRef()).intValue();
	}

	/**
	 * Performs the current call on the reference, for a method that returns a long.
	 *
	 * @return the reference's result.
	 * @throws Throwable
	 *             whatever the reference throws.
	 */
	protected long invokeLong() throws Throwable {
		return ((Long) invokeRef()).longValue();
	}

	/**
	 * Performs the current call on the reference, for a method that returns a double.
	 *
	 * @return the reference's result.
	 * @throws Throwable
	 *             whatever the reference throws.
	 */
	protected double invokeDouble() throws Throwable {
		return ((Double) invokeRef()).doubleValue();
	}

	/**
	 * Performs the current call on the reference, for a method that returns an object.
	 *
	 * @return the reference's result.
	 * @throws Throwable
	 *             whatever the reference throws.
	 */
	protected Object invokeRef() throws Throwable {
		return call(method, reference, arguments);
	}
}
