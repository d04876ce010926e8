/*
 * Discovers extensions in a directory: each file there is opened as a jar in its own class loader,
 * whose parent is this class's loader, and the class named HxSExtension in that jar is created
 * through its public no-argument constructor. The new instance must be a subtype of the given
 * parent class and of AbstractHxSExtension. The two class-name methods read the jar's entries, and
 * loadExtensions combines their result with loading, skipping jars that have no usable extension
 * class.
 */
package com.gardarix.hxs;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

public class HxSExtensionLoader<C> {
	
	private static final String HXS_EXTENSION_CLASS_NAME = "HxSExtension";
	
	public Iterable<AbstractHxSExtension> loadExtensions(String directory, Class<C> parentClass) throws ClassNotFoundException {
		ArrayList<AbstractHxSExtension> extensions = CollectionLiterals.<AbstractHxSExtension>newArrayList();
		File[] _listedFiles;
		File pluginsDir = new File(directory);
		_listedFiles = pluginsDir.listFiles();
		// Every file is treated as a jar; one that cannot be opened as a jar makes
		// getExtensionClassName throw, and because that exception is not in the handled list
		// below, it is rethrown and ends the whole load.
		for (final File jar : _listedFiles) {
			try {
				URL jarUrl = jar.toURI().toURL();
				URL[] urls = new URL[] { jarUrl };
				ClassLoader jarLoader = URLClassLoader.newInstance(urls, this.getClass().getClassLoader());
				// Uses the class whose simple name is HxSExtension. If a jar holds several, which
				// one is taken is undefined, because the names come from a hash set. A jar without
				// one is skipped like a class that cannot be loaded.
				String className = getExtensionClassName(jar);
				if (className == null) {
					continue;
				}
				Class<?> loadedClass = Class.forName(className, true, jarLoader);
				// Throws ClassCastException if the class does not extend parentClass; that
				// exception is rethrown, not skipped.
				Class<? extends C> hxsClass = loadedClass.asSubclass(parentClass);
				Constructor<? extends C> constructor = hxsClass.getConstructor();
				C hxsExtension = constructor.newInstance();
				AbstractHxSExtension _cast = ((AbstractHxSExtension) hxsExtension);
				extensions.add(_cast);
			} catch (Throwable _t) {
				// Only the listed reflection and URL exceptions are printed and skipped; any other
				// throwable propagates to the caller.
				if (_t instanceof ClassNotFoundException) {
					// a jar whose extension class cannot be loaded is skipped
				} else if (_t instanceof MalformedURLException) {
					final MalformedURLException e = (MalformedURLException)_t;
					e.printStackTrace();
				} else if (_t instanceof NoSuchMethodException) {
					final NoSuchMethodException e_1 = (NoSuchMethodException)_t;
					e_1.printStackTrace();
				} else if (_t instanceof InvocationTargetException) {
					final InvocationTargetException e_2 = (InvocationTargetException)_t;
					e_2.printStackTrace();
				} else if (_t instanceof IllegalAccessException) {
					final IllegalAccessException e_3 = (IllegalAccessException)_t;
					e_3.printStackTrace();
				} else if (_t instanceof InstantiationException) {
					final InstantiationException e_4 = (InstantiationException)_t;
					e_4.printStackTrace();
				} else {
					throw Exceptions.sneakyThrow(_t);
				}
			}
		}
		return extensions;
	}
	
	public String getExtensionClassName(File jarFile) {
		return IterableExtensions.<String>head(IterableExtensions.<String>filter(this.getClassNamesFromJarFile(jarFile), ((Function1<String, Boolean>) className -> {
			// Matches the last dot-separated part exactly: a/b/HxSExtension.class becomes
			// a.b.HxSExtension and matches, while a nested class named Outer$HxSExtension does
			// not. Returns null when nothing matches.
			return Boolean.valueOf(IterableExtensions.<String>last(((List<String>)Conversions.doWrapArray(className.split("\\.")))).equals(HxSExtensionLoader.HXS_EXTENSION_CLASS_NAME));
		})));
	}
	
	public Set<String> getClassNamesFromJarFile(File givenFile) {
		try (JarFile jarFile = new JarFile(givenFile)) {
			Set<String> classNames = CollectionLiterals.<String>newHashSet();
			Enumeration<JarEntry> e = jarFile.entries();
			while (e.hasMoreElements()) {
				{
					JarEntry jarEntry = e.nextElement();
					boolean _endsWith = jarEntry.getName().endsWith(".class");
					if (_endsWith) {
						String name = jarEntry.getName();
						// Strips the .class suffix and turns the entry path into a dotted name;
						// entries that are not classes, such as resources, are left out.
						String className = name.substring(0, name.length() - ".class".length()).replace("/", ".");
						classNames.add(className);
					}
				}
			}
			return classNames;
		} catch (Throwable _e) {
			throw Exceptions.sneakyThrow(_e);
		}
	}

}
