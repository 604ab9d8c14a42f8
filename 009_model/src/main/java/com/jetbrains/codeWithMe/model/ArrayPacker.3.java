package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ArrayPacker {
	private final static Object[] encodedEntries;
	private final static String[] names;
	private final static String[] classNames;
	private final static String[] decodedStrings;

	private static Class resolveClass(long h1, long h2) {
		Class result;
		Object entry;

		int index = decodeString(h1, h2);
		entry = encodedEntries[index];
		try {
			if (entry instanceof String) {
				result = Class.forName(names[index]);
				encodedEntries[index] = result;
				return result;
			}
		} catch (Exception e) {
			throw new RuntimeException(e.toString());
		}
		return (Class) entry;
	}

	private static Field findField(Class clazz, String name, Class type) {
		Field[] fields = clazz.getDeclaredFields();
		for (int i = 0; i < fields.length; i++)
			if (fields[i].getName().equals(name) && fields[i].getType() == type)
				return fields[i];
		return null;
	}

	private static Field findFieldDeep(Class clazz, String name, Class type) {
		Field result = findField(clazz, name, type);
		if (result != null)
			return result;

		Class[] interfaces = clazz.getInterfaces();
		if (interfaces != null)
			for (int i = 0; i < interfaces.length; i++) {
				result = findFieldDeep(interfaces[i], name, type);
				if (result != null)
					return result;
			}

		return null;
	}

	// Entry format: base-36 class key, field name and base-36 type key, separated by '\b'.
	public static Field getField(long h1, long h2) {
		Field result;
		Object entry;

		int index = decodeString(h1, h2);
		entry = encodedEntries[index];
		if (entry instanceof String) {
			String full = names[index];
			int end0 = full.indexOf('\u0008');
			String containingClass = full.substring(0, end0);
			end0++;
			int end1 = full.indexOf('\u0008', end0);
			String fieldName = full.substring(end0, end1);
			end1++;
			String fieldClass = full.substring(end1);

			Class clazz = resolveClass(Long.parseLong(containingClass, 36), 0);
			Class traversingClass = clazz;

			Class fieldType = resolveClass(Long.parseLong(fieldClass, 36), 0);

			while (true) {
				result = findField(traversingClass, fieldName, fieldType);
				if (result != null) {
					encodedEntries[index] = result;
					return result;
				}

				{
					Class[] interfaces = traversingClass.getInterfaces();
					if (interfaces != null)
						for (int i = 0; i < interfaces.length; i++) {
							result = findFieldDeep(interfaces[i], fieldName, fieldType);
							if (result != null) {
								encodedEntries[index] = result;
								return result;
							}
						}
				}

				if (traversingClass.getName().equals("java.lang.Object"))
					break;

				traversingClass = traversingClass.getSuperclass();
				if (traversingClass == null)
					traversingClass = resolveClass(86174464624146L, 0);
			}

			StringBuffer sb = new StringBuffer();
			sb
					.append("NoSuchFieldException in ")
					.append(clazz.getName())
					.append(' ')
					.append(fieldType.getName())
					.append(' ')
					.append(fieldName);

			throw new RuntimeException(sb.toString());
		}

		else
			return (Field) entry;
	}

	private static Method findMethod(Class clazz, String name, Class returnType, int argCount, Class[] argClasses) {
		Method[] methods = clazz.getDeclaredMethods();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equals(name) && methods[i].getReturnType() == returnType) {
				Class[] paramTypes = methods[i].getParameterTypes();
				if (paramTypes.length == argCount) {
					int notMatching = -1;
					for (int j = 0; j < argCount; j++) {
						if (paramTypes[j] != argClasses[j]) {
							notMatching = j;
							break;
						}
					}
					if (notMatching == -1)
						return methods[i];
				}
			}
		}
		return null;
	}

	private static Method findMethodDeep(Class clazz, String name, Class returnType, int argCount, Class[] argClasses) {
		Method result = findMethod(clazz, name, returnType, argCount, argClasses);
		if (result != null)
			return result;

		Class[] interfaces = clazz.getInterfaces();
		if (interfaces != null)
			for (int i = 0; i < interfaces.length; i++) {
				result = findMethodDeep(interfaces[i], name, returnType, argCount, argClasses);
				if (result != null)
					return result;
			}

		return null;
	}

	// Entry format: base-36 class key, method name, then base-36 keys of the parameter
	// types followed by the return type, each terminated by '\b'.
	public static Method getMethod(long h1, long h2) {
		int index = decodeString(h1, h2);
		Object entry = encodedEntries[index];
		if (entry instanceof String) {
			String full = names[index];

			int cursor = 0;

			int end0 = full.indexOf('\u0008', cursor);
			String containingClass = full.substring(cursor, end0);
			Class clazz = resolveClass(Long.parseLong(containingClass, 36), 0);
			cursor = end0 + 1;

			int end1 = full.indexOf('\u0008', cursor);
			String methodName = full.substring(cursor, end1);
			cursor = end1;

			int nameTokensCount = -1;
			int lastname = end1;
			while (true) {
				nameTokensCount++;
				lastname++;
				lastname = full.indexOf('\u0008', lastname);
				if (lastname <= -1)
					break;
			}

			int paramCount = nameTokensCount - 1;
			Class[] executableClasses = new Class[paramCount];
			Class returnClass = null;

			for (int i = 0; i < nameTokensCount; i++) {
				cursor++;
				end0 = full.indexOf('\u0008', cursor);
				returnClass = resolveClass(Long.parseLong(full.substring(cursor, end0), 36), 0);
				if (i < paramCount)
					executableClasses[i] = returnClass;

				cursor = end0;
			}

			Class traversingClass = clazz;

			while (true) {
				Method method = findMethod(traversingClass, methodName, returnClass, paramCount, executableClasses);
				if (method != null) {
					encodedEntries[index] = method;
					return method;
				}

				if (traversingClass.getName().equals("java.lang.Object"))
					break;

				traversingClass = traversingClass.getSuperclass();
				if (traversingClass == null) {
					resolveClass(86174464624146L, 0);
					break;
				}

			}

			traversingClass = clazz;

			while (true) {
				{
					Class[] interfaces = traversingClass.getInterfaces();
					if (interfaces != null)
						for (int i = 0; i < interfaces.length; i++) {
							Method result = findMethodDeep(interfaces[i], methodName, returnClass, paramCount, executableClasses);
							if (result != null) {
								encodedEntries[index] = result;
								return result;
							}
						}
				}

				if (traversingClass.getName().equals("java.lang.Object"))
					break;

				traversingClass = traversingClass.getSuperclass();
				if (traversingClass == null)
					traversingClass = resolveClass(86174464624146L, 0);
			}

			StringBuffer sb = new StringBuffer();
			sb
					.append("NoSuchMethodException in ")
					.append(clazz.getName())
					.append(' ')
					.append(returnClass.getName())
					.append(' ')
					.append(methodName)
					.append('(');
			for (int i = 0; i < paramCount; i++) {
				sb.append(executableClasses[i].getName());
				if (i + 1 < paramCount)
					sb.append(", ");
			}
			sb.append(')');

			throw new RuntimeException(sb.toString());

		} else
			return (Method) entry;

	}

	public static Object[] pack(Object o1) {
		return new Object[] {o1};
	}

	public static Object[] pack(long l1) {
		return new Object[] {l1};
	}

	public static Object[] pack(long l1, Object o1) {
		return new Object[] {l1, o1};
	}

	public static Object[] emptyArgs() {
		return new Object[] {};
	}

	public static Object[] pack(Object o1, Object o2, Object o3, long l1) {
		return new Object[] {o1, o2, o3, l1};
	}

	public static Object[] pack(int i1) {
		return new Object[] {i1};
	}

	public static Object[] pack(long l1, Object o1, Object o2, Object o3) {
		return new Object[] {l1, o1, o2, o3};
	}

	public static Object[] pack(Object o1, Object o2, long l1) {
		return new Object[] {o1, o2, l1};
	}

	public static Object[] pack(Object o1, Object o2, boolean b1, long l1) {
		return new Object[] {o1, o2, b1, l1};
	}

	public static Object[] pack(long l1, Object o1, Object o2) {
		return new Object[] {l1, o1, o2};
	}

	public static Object[] pack(Object o1, long l1) {
		return new Object[] {o1, l1};
	}

	public static Object[] pack(Object o1, Object o2, long l1, Object o3) {
		return new Object[] {o1, o2, l1, o3};
	}

	public static Object[] pack(boolean b1, boolean b2) {
		return new Object[] {b1, b2};
	}

	public static Object[] pack(long l1, boolean b1) {
		return new Object[] {l1, b1};
	}

	public static Object[] pack(Object o1, boolean b1, long l1) {
		return new Object[] {o1, b1, l1};
	}

	public static Object[] pack(Object o1, long l1, Object o2) {
		return new Object[] {o1, l1, o2};
	}

	public static Object[] pack(Object o1, Object o2, Object o3, long l1, Object o4) {
		return new Object[] {o1, o2, o3, l1, o4};
	}

	public static Object[] pack(Object o1, Object o2) {
		return new Object[] {o1, o2};
	}

	public static Object[] pack(Object o1, Object o2, Object o3, Object o4, long l1) {
		return new Object[] {o1, o2, o3, o4, l1};
	}

	public static Object[] pack(Object o1, long l1, Object o2, Object o3, long l2, boolean b1) {
		return new Object[] {o1, l1, o2, o3, l2, b1};
	}

	public static Object[] pack(int i1, int i2) {
		return new Object[] {i1, i2};
	}

	public static Object[] pack(boolean b1) {
		return new Object[] {b1};
	}

	public static Object[] pack(Object o1, long l1, Object o2, Object o3, Object o4) {
		return new Object[] {o1, l1, o2, o3, o4};
	}

	public static Object[] pack(boolean b1, boolean b2, long l1) {
		return new Object[] {b1, b2, l1};
	}

	public static Object[] pack(boolean b1, long l1, boolean b2) {
		return new Object[] {b1, l1, b2};
	}

	public static Object[] pack(Object o1, boolean b1, Object o2, long l1) {
		return new Object[] {o1, b1, o2, l1};
	}

	public static Object[] pack(long l1, Object o1, boolean b1) {
		return new Object[] {l1, o1, b1};
	}

	public static Object[] pack(Object o1, long l1, Object o2, Object o3, Object o4, Object o5) {
		return new Object[] {o1, l1, o2, o3, o4, o5};
	}

	public static Object[] pack(Object o1, long l1, Object o2, Object o3) {
		return new Object[] {o1, l1, o2, o3};
	}

	public static Object[] packPair(long l1, long l2) {
		return new Object[] {l1, l2};
	}

	public static Object[] pack(Object o1, boolean b1) {
		return new Object[] {o1, b1};
	}

	public static Object[] pack(Object o1, int i1, Object o2) {
		return new Object[] {o1, i1, o2};
	}

	public static Object[] pack(long l1, Object o1, Object o2, Object o3, Object o4) {
		return new Object[] {l1, o1, o2, o3, o4};
	}

	public static Object[] pack(long l1, long l2, Object o1) {
		return new Object[] {l1, l2, o1};
	}

	public static Object[] pack(boolean b1, long l1) {
		return new Object[] {b1, l1};
	}

	public static Object[] pack(Object o1, boolean b1, boolean b2, long l1) {
		return new Object[] {o1, b1, b2, l1};
	}

	public static Object[] pack(Object o1, long l1, boolean b1, boolean b2) {
		return new Object[] {o1, l1, b1, b2};
	}

	public static Object[] pack(Object o1, long l1, boolean b1) {
		return new Object[] {o1, l1, b1};
	}

	public static Object[] pack(Object o1, Object o2, Object o3, Object o4, long l1, Object o5) {
		return new Object[] {o1, o2, o3, o4, l1, o5};
	}

	public static Object[] pack(boolean b1, long l1, Object o1) {
		return new Object[] {b1, l1, o1};
	}

	public static Object[] pack(Object o1, int i1, long l1, Object o2, long l2) {
		return new Object[] {o1, i1, l1, o2, l2};
	}

	public static Object[] pack(Object o1, long l1, Object o2, Object o3, Object o4, Object o5, Object o6, long l2, boolean b1) {
		return new Object[] {o1, l1, o2, o3, o4, o5, o6, l2, b1};
	}

	public static Object[] pack(Object o1, Object o2, int i1, Object o3, long l1, long l2, Object o4) {
		return new Object[] {o1, o2, i1, o3, l1, l2, o4};
	}

	public static Object[] pack(Object o1, long l1, Object o2, int i1, Object o3, long l2, Object o4, Object o5) {
		return new Object[] {o1, l1, o2, i1, o3, l2, o4, o5};
	}

	public static Object[] pack(long l1, Object o1, Object o2, Object o3, int i1) {
		return new Object[] {l1, o1, o2, o3, i1};
	}

	public static Object[] pack(Object o1, Object o2, boolean b1, Object o3, long l1) {
		return new Object[] {o1, o2, b1, o3, l1};
	}

	public static Object[] pack(long l1, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
		return new Object[] {l1, o1, o2, o3, o4, o5, o6};
	}

	public static Object[] pack(Object o1, long l1, Object o2, int i1) {
		return new Object[] {o1, l1, o2, i1};
	}

	public static Object[] pack(long l1, Object o1, Object o2, Object o3, Object o4, int i1) {
		return new Object[] {l1, o1, o2, o3, o4, i1};
	}

	public static Object[] pack(long l1, Object o1, int i1) {
		return new Object[] {l1, o1, i1};
	}

	public static Object[] pack(Object o1, Object o2, long l1, Object o3, Object o4) {
		return new Object[] {o1, o2, l1, o3, o4};
	}

	public static Object[] pack(long l1, Object o1, Object o2, int i1, Object o3, long l2, int i2) {
		return new Object[] {l1, o1, o2, i1, o3, l2, i2};
	}

	public static Object[] pack(Object o1, long l1, Object o2, int i1, Object o3, long l2, Object o4) {
		return new Object[] {o1, l1, o2, i1, o3, l2, o4};
	}

	public static Object[] pack(long l1, Object o1, Object o2, Object o3, Object o4, Object o5) {
		return new Object[] {l1, o1, o2, o3, o4, o5};
	}

	public static Object[] pack(Object o1, Object o2, Object o3, long l1, Object o4, Object o5, Object o6) {
		return new Object[] {o1, o2, o3, l1, o4, o5, o6};
	}

	public static Object[] pack(boolean b1, boolean b2, boolean b3, int i1) {
		return new Object[] {b1, b2, b3, i1};
	}

	public static Object[] pack(Object o1, Object o2, Object o3, Object o4) {
		return new Object[] {o1, o2, o3, o4};
	}

	public static Object[] pack(Object o1, Object o2, long l1, Object o3, Object o4, long l2) {
		return new Object[] {o1, o2, l1, o3, o4, l2};
	}
	public static Object[] pack(Object o1, Object o2, long l1, long l2, Object o3, Object o4, Object o5, long l3) {
		return new Object[] {o1, o2, l1, l2, o3, o4, o5, l3};
	}

	public static Object[] pack(Object o1, long l1, Object o2, long l2, Object o3, int i1, Object o4, Object o5, Object o6) {
		return new Object[] {o1, l1, o2, l2, o3, i1, o4, o5, o6};
	}

	public static Object[] pack(Object o1, int i1) {
		return new Object[] {o1, i1};
    }

    public static Object[] pack(Object o1, long l1, long l2, Object o2) {
        return new Object[] {o1, l1, l2, o2};
    }

    public static Object[] pack(long l1, Object o1, long l2) {
        return new Object[] {l1, o1, l2};
    }

    public static Object[] pack(Object o1, Object o2, Object o3, long l1, Object o4, Object o5) {
        return new Object[] {o1, o2, o3, l1, o4, o5};
    }

    public static Object[] pack(Object o1, long l1, Object o2, boolean b1, Object o3, Object o4, Object o5) {
        return new Object[] {o1, l1, o2, b1, o3, o4, o5};
    }

    public static Object[] pack(long l1, boolean b1, Object o1) {
        return new Object[] {l1, b1, o1};
    }

    public static Object[] pack(Object o1, long l1, boolean b1, Object o2, Object o3) {
        return new Object[] {o1, l1, b1, o2, o3};
    }

    public static Object[] pack(long l1, int i1) {
        return new Object[] {l1, i1};
    }

    public static Object[] pack(Object o1, Object o2, int i1, boolean b1, boolean b2, long l1) {
        return new Object[] {o1, o2, i1, b1, b2, l1};
    }

    public static Object[] pack(int i1, Object o1) {
        return new Object[] {i1, o1};
    }

    public static Object[] pack(long l1, Object o1, Object o2, Object o3, boolean b1) {
        return new Object[] {l1, o1, o2, o3, b1};
    }

    public static Object[] pack(Object o1, Object o2, Object o3) {
        return new Object[] {o1, o2, o3};
    }

    public static Object[] pack(Object o1, Object o2, Object o3, boolean b1, Object o4, long l1, boolean b2, Object o5, boolean b3) {
        return new Object[] {o1, o2, o3, b1, o4, l1, b2, o5, b3};
    }

    public static Object[] pack(Object o1, long l1, long l2) {
        return new Object[] {o1, l1, l2};
    }

    public static Object[] pack(long l1, long l2, long l3) {
        return new Object[] {l1, l2, l3};
    }

    public static Object[] pack(Object o1, Object o2, long l1, Object o3, Object o4, Object o5, Object o6) {
        return new Object[] {o1, o2, l1, o3, o4, o5, o6};
    }

    public static Object[] pack(Object o1, Object o2, Object o3, Object o4, int i1, long l1, Object o5, long l2) {
        return new Object[] {o1, o2, o3, o4, i1, l1, o5, l2};
    }

    public static Object[] pack(Object o1, boolean b1, long l1, boolean b2) {
        return new Object[] {o1, b1, l1, b2};
    }

    public static Object[] pack(Object o1, Object o2, boolean b1) {
        return new Object[] {o1, o2, b1};
    }

    public static Object[] pack(long l1, Object o1, Object o2, boolean b1, Object o3) {
        return new Object[] {l1, o1, o2, b1, o3};
    }

    public static Object[] pack(Object o1, long l1, Object o2, boolean b1, Object o3) {
        return new Object[] {o1, l1, o2, b1, o3};
    }

    public static Object[] pack(Object o1, long l1, Object o2, Object o3, boolean b1) {
        return new Object[] {o1, l1, o2, o3, b1};
    }

    public static Object[] pack(long l1, Object o1, Object o2, boolean b1, Object o3, Object o4) {
        return new Object[] {l1, o1, o2, b1, o3, o4};
    }

    public static Object[] pack(Object o1, boolean b1, Object o2, boolean b2, Object o3, long l1) {
        return new Object[] {o1, b1, o2, b2, o3, l1};
    }

    public static Object[] pack(long l1, Object o1, boolean b1, Object o2, Object o3, boolean b2, Object o4) {
        return new Object[] {l1, o1, b1, o2, o3, b2, o4};
    }

    public static Object[] pack(boolean b1, long l1, boolean b2, Object o1) {
        return new Object[] {b1, l1, b2, o1};
    }

    public static Object[] pack(boolean b1, long l1, boolean b2, boolean b3) {
        return new Object[] {b1, l1, b2, b3};
    }

    public static Object[] pack(boolean b1, Object o1, Object o2, Object o3, long l1) {
        return new Object[] {b1, o1, o2, o3, l1};
    }

    public static Object[] pack(boolean b1, Object o1, long l1) {
        return new Object[] {b1, o1, l1};
    }

    public static Object[] pack(Object o1, Object o2, long l1, Object o3, Object o4, boolean b1) {
        return new Object[] {o1, o2, l1, o3, o4, b1};
    }

    public static Object[] pack(Object o1, Object o2, long l1, Object o3, int i1, Object o4, long l2) {
        return new Object[] {o1, o2, l1, o3, i1, o4, l2};
    }

    public static Object[] pack(Object o1, boolean b1, Object o2) {
        return new Object[] {o1, b1, o2};
    }

    public static Object[] pack(Object o1, Object o2, Object o3, Object o4, boolean b1, Object o5, Object o6, long l1, Object o7, Object o8, Object o9) {
        return new Object[] {o1, o2, o3, o4, b1, o5, o6, l1, o7, o8, o9};
    }

    public static Object[] pack(long l1, Object o1, Object o2, boolean b1) {
        return new Object[] {l1, o1, o2, b1};
    }

    public static Object[] pack(Object o1, long l1, Object o2, boolean b1) {
        return new Object[] {o1, l1, o2, b1};
    }

    public static Object[] pack(Object o1, long l1, int i1) {
        return new Object[] {o1, l1, i1};
    }

    public static Object[] pack(Object o1, int i1, int i2) {
        return new Object[] {o1, i1, i2};
    }

    public static Object[] pack(Object o1, Object o2, Object o3, boolean b1) {
        return new Object[] {o1, o2, o3, b1};
    }

    public static Object[] pack(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        return new Object[] {o1, o2, o3, o4, o5, o6};
    }

    public static Object[] pack(long l1, boolean b1, Object o1, Object o2) {
        return new Object[] {l1, b1, o1, o2};
    }

    public static Object[] pack(Object o1, Object o2, Object o3, long l1, Object o4, Object o5, Object o6, boolean b1) {
        return new Object[] {o1, o2, o3, l1, o4, o5, o6, b1};
    }

    public static Object[] pack(Object o1, Object o2, Object o3, Object o4, Object o5, long l1) {
        return new Object[] {o1, o2, o3, o4, o5, l1};
    }

    public static Object[] pack(Object o1, Object o2, Object o3, Object o4, boolean b1, long l1) {
        return new Object[] {o1, o2, o3, o4, b1, l1};
    }

    public static Object[] pack(Object o1, Object o2, int i1, long l1, int i2, boolean b1, Object o3) {
        return new Object[] {o1, o2, i1, l1, i2, b1, o3};
    }
}
