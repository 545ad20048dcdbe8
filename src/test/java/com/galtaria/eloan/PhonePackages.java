package com.galtaria.eloan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;

import java.io.File;
import java.io.InputStream;
import java.security.CodeSigner;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * The phone's part in packages that Robolectric lacks (a shadow named in robolectric.properties). The installed app
 * carries the certificate of the build's signed package (target/update.apk), as a phone holds an app installed from a
 * signed build; getPackageArchiveInfo reads a package file itself: the package name from its manifest and the
 * certificates that sign its entries, or null where the file is no signed package.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
public class PhonePackages extends ShadowApplicationPackageManager {
	static final File BUILD = new File("target/update.apk");
	/** The build's signatures, read and verified on the first install (of this sandbox: its own Signature class). */
	private static Signature[] buildSignatures;

	/** The installed app is the build signed with the build's key (StandInRunner calls this before each test). */
	public static void install() throws Exception {
		if (buildSignatures == null) {
			buildSignatures = read(BUILD.getPath()).signatures;
		}
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = buildSignatures;
	}

	@Implementation
	@Override
	protected PackageInfo getPackageArchiveInfo(String path, int flags) {
		try {
			return read(path);
		} catch (Exception e) {
			return null;
		}
	}

	/** Package name and signers of a package file (signed as jarsigner signs: every entry by the same signers). */
	private static PackageInfo read(String path) throws Exception {
		Set<Certificate> signers = null;
		JarFile jar = new JarFile(path, true);
		try {
			byte[] b = new byte[8192];
			for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
				JarEntry entry = e.nextElement();
				if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
					continue;
				}
				// reading an entry to its end verifies it (a changed one throws)
				InputStream in = jar.getInputStream(entry);
				while (in.read(b) > 0) {
				}
				in.close();
				Set<Certificate> certs = new LinkedHashSet<Certificate>();
				CodeSigner[] cs = entry.getCodeSigners();
				for (int i = 0; cs != null && i < cs.length; i++) {
					certs.add(cs[i].getSignerCertPath().getCertificates().get(0));
				}
				if (certs.isEmpty() || signers != null && !signers.equals(certs)) {
					return null;
				}
				signers = certs;
			}
		} finally {
			jar.close();
		}
		if (signers == null) {
			return null;
		}
		PackageInfo info = new PackageInfo();
		info.packageName = packageName(path);
		List<Signature> sigs = new ArrayList<Signature>();
		for (Certificate c : signers) {
			sigs.add(new Signature(c.getEncoded()));
		}
		info.signatures = sigs.toArray(new Signature[sigs.size()]);
		return info;
	}

	/** The package attribute of the package's binary AndroidManifest.xml, through the platform's asset reader. */
	private static String packageName(String path) throws Exception {
		AssetManager assets = new AssetManager();
		try {
			XmlResourceParser xml = assets.openXmlResourceParser(assets.addAssetPath(path), "AndroidManifest.xml");
			while (xml.next() != XmlResourceParser.START_TAG) {
			}
			return xml.getAttributeValue(null, "package");
		} finally {
			assets.close();
		}
	}
}
