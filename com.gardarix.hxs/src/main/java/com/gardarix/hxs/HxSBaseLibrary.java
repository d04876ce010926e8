/*
 * Handles the four HxS library files bundled on the classpath: it gives their relative paths and
 * plug-in URIs, loads them into a resource set, and recognizes a resource as one of them by the
 * tail of its URI. The bus-reset checks build on that test. A reset counts only if its id is None,
 * Sync or Async, its model element sits inside a plain object named BusReset, and that element
 * lives in a library resource, so a user file declaring its own BusReset does not qualify.
 */
package com.gardarix.hxs;

import com.gardarix.hxs.hxS.EHxSPlainObject;
import com.gardarix.hxs.model.HxSReset;
import com.google.common.base.Objects;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;
import org.eclipse.xtext.xbase.lib.StringExtensions;

public class HxSBaseLibrary {
	
	private static final String PLATFORM_URI_PREFIX = "platform:/plugin/com.gardarix.hxs/";
	private static final String PATH_SEPARATOR = "/";
	
	public List<String> getBaseLibraryPaths() {
		// Every path must have as many segments as the first, because isBaseLibrary measures only
		// the first one.
		return Collections.unmodifiableList(CollectionLiterals.<String>newArrayList(
			"com/gardarix/hxs/library/Gardarix.HxS.hxs",
			"com/gardarix/hxs/library/Gardarix.HxS.Bits.hxs",
			"com/gardarix/hxs/library/Gardarix.HxS.Registers.hxs",
			"com/gardarix/hxs/library/Gardarix.HxS.Selects.hxs"));
	}
	
	public List<URI> getBaseLibraryPlatformUris() {
		// Prefixes each relative path with this bundle's plug-in URI, keeping the list order.
		return ListExtensions.<String, URI>map(this.getBaseLibraryPaths(), ((Function1<String, URI>) path -> {
			return URI.createURI(HxSBaseLibrary.PLATFORM_URI_PREFIX + path);
		}));
	}
	
	public boolean isBaseLibrary(final Resource resource) {
		boolean result = false;
		// All library paths are assumed to have the same depth as the first one.
		// "com/gardarix/hxs/library/X.hxs" has 5 segments, so a URI with 8 segments drops 3
		// and compares the last 5.
		int baseLibrarySegments = this.getNumberOfPathSegments(IterableExtensions.<String>head(this.getBaseLibraryPaths()));
		int resourceSegments = ((List<String>)Conversions.doWrapArray(resource.getURI().segments())).size();
		// Example: a library file's platform URI has 7 segments (plugin, the bundle name and the 5
		// path segments), so 2 are dropped. A URI shorter than the library depth drops none, and
		// its joined path cannot equal any candidate.
		int dropSegments = (resourceSegments - baseLibrarySegments);
		String[] _segments = resource.getURI().segments();
		int _xifexpression = (int) 0;
		if ((dropSegments > 0)) {
			_xifexpression = dropSegments;
		} else {
			_xifexpression = 0;
		}
		Iterable<String> librarySegments = IterableExtensions.<String>drop(
			((Iterable<String>)Conversions.doWrapArray(_segments)), _xifexpression);
		final String libraryPath = IterableExtensions.join(librarySegments, HxSBaseLibrary.PATH_SEPARATOR).toString();
		// The comparison is exact and case-sensitive against the whole relative path.
		result = IterableExtensions.<String>exists(this.getBaseLibraryPaths(), ((Function1<String, Boolean>) candidate -> {
			return Boolean.valueOf(candidate.equals(libraryPath));
		}));
		return result;
	}
	
	public boolean isBusReset(final HxSReset reset) {
		// True when the reset is any one of the three recognized bus-reset kinds; each check
		// returns false for a null reset.
		if (!this.isBusResetNone(reset) && !this.isBusResetAsync(reset) && !this.isBusResetSync(reset)) {
			return false;
		}
		return true;
	}
	
	public boolean isBusResetNone(final HxSReset reset) {
		boolean result = false;
		if ((reset != null)) {
			// A reset whose model element is missing or has no container is never a bus reset.
			if (reset.getEHxSReset() != null && reset.getEHxSReset().eContainer() != null) {
				boolean _isNullOrEmpty = StringExtensions.isNullOrEmpty(reset.getId());
				if (_isNullOrEmpty) {
					return false;
				}
				// Takes the nearest plain object at or above the reset element, so BusReset may be
				// any enclosing plain object, not only the direct parent.
				EHxSPlainObject resetContainer = EcoreUtil2.<EHxSPlainObject>getContainerOfType(reset.getEHxSReset(), 
					EHxSPlainObject.class);
				if ((resetContainer == null)) {
					return false;
				}
				// All three must hold: the id is exactly None, the enclosing object is named
				// BusReset, and the element comes from a bundled library file.
				result = (((Objects.equal(reset.getId(), "None") && Objects.equal(resetContainer.getName(), "BusReset")) && 
					this.isBaseLibrary(reset.getEHxSReset().eResource())));
				return result;
			}
			return false;
		}
		return false;
	}
	
	public boolean isBusResetSync(final HxSReset reset) {
		boolean result = false;
		if ((reset != null)) {
			if (reset.getEHxSReset() != null && reset.getEHxSReset().eContainer() != null) {
				boolean _isNullOrEmpty = StringExtensions.isNullOrEmpty(reset.getId());
				if (_isNullOrEmpty) {
					return false;
				}
				EHxSPlainObject resetContainer = EcoreUtil2.<EHxSPlainObject>getContainerOfType(reset.getEHxSReset(), 
					EHxSPlainObject.class);
				if ((resetContainer == null)) {
					return false;
				}
				// Same test as isBusResetNone, but for the id Sync.
				result = (((Objects.equal(reset.getId(), "Sync") && Objects.equal(resetContainer.getName(), "BusReset")) && 
					this.isBaseLibrary(reset.getEHxSReset().eResource())));
				return result;
			}
			return false;
		}
		return false;
	}
	
	public boolean isBusResetAsync(final HxSReset reset) {
		boolean result = false;
		if ((reset != null)) {
			if (reset.getEHxSReset() != null && reset.getEHxSReset().eContainer() != null) {
				boolean _isNullOrEmpty = StringExtensions.isNullOrEmpty(reset.getId());
				if (_isNullOrEmpty) {
					return false;
				}
				EHxSPlainObject resetContainer = EcoreUtil2.<EHxSPlainObject>getContainerOfType(reset.getEHxSReset(), 
					EHxSPlainObject.class);
				if ((resetContainer == null)) {
					return false;
				}
				// Same test as isBusResetNone, but for the id Async.
				result = (((Objects.equal(reset.getId(), "Async") && Objects.equal(resetContainer.getName(), "BusReset")) && 
					this.isBaseLibrary(reset.getEHxSReset().eResource())));
				return result;
			}
			return false;
		}
		return false;
	}
	
	public void load(final ResourceSet resourceSet) {
		Consumer<String> _converter = (String path) -> {
			this.load(resourceSet, path);
		}; 
		// Loads all four library files in list order; files already in the set are skipped by the
		// single-path load.
		this.getBaseLibraryPaths().forEach(_converter);
	}
	
	public void load(final ResourceSet resourceSet, final String path) {
		try {
			final ClassLoader classLoader = this.getClass().getClassLoader();
			// Looks the path up through this class's class loader, so the files must be packaged
			// with it; a missing file raises an exception that reaches the caller unchecked.
			final URL url = classLoader.getResource(path);
			if (url == null) {
				throw new Exception("Unable to load HxS Base Library");
			}
			final URI resourcePath = URI.createFileURI(url.getPath());
			// With false this only looks up an existing resource without loading it, so calling
			// load twice does not add a second copy of the same file.
			final Resource res = resourceSet.getResource(resourcePath, false);
			if ((res != null)) {
				return;
			}
			final Resource resource = resourceSet.createResource(resourcePath);
			try (final InputStream stream = url.openStream()) {
				// Contents are read from the classpath stream with the set's load options; the
				// file URI serves only as the resource's identity.
				resource.load(stream, resourceSet.getLoadOptions());
			}
		} catch (Throwable _e) {
			throw Exceptions.sneakyThrow(_e);
		}
	}
	
	private int getNumberOfPathSegments(final String path) {
		// Splits on the slash; for example com/gardarix/hxs/library/Gardarix.HxS.hxs gives 5
		// segments.
		return ((List<String>)Conversions.doWrapArray(path.split(HxSBaseLibrary.PATH_SEPARATOR))).size();
	}
}
