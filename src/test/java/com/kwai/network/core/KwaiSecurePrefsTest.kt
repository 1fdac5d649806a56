/*
 * Tests how strings are sealed and the preference store built on top of that sealing. The first
 * test round-trips one value through SecureStringUtils. The second writes through SecurePrefs and
 * reads the raw preference file to see that the stored text is sealed. It then reads the value
 * back plain through both SecurePrefs and StringResolver.
 */
package com.kwai.network.core

import com.kuaishou.commercial.utility.ioc.ServiceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KwaiSecurePrefsTest {
    @Test
    fun encryptedValuesRoundTrip() {
        val sealed = SecureStringUtils.encrypt("gaid-123")
        assertTrue(SecureStringUtils.isEncrypted(sealed))
        assertFalse(sealed.contains("gaid-123"))
        // Sealing the same text twice gives different output, so two sealed values cannot be
        // matched by comparing them directly.
        assertNotEquals(sealed, SecureStringUtils.encrypt("gaid-123"))
        assertEquals("gaid-123", SecureStringUtils.decrypt(sealed))
        // Text that was never sealed passes through decrypt unchanged.
        assertEquals("plain", SecureStringUtils.decrypt("plain"))
        assertFalse(SecureStringUtils.isEncoded(sealed))
    }

    @Test
    fun securePrefsStoreEncryptedAndReadPlain() {
        val app = RuntimeEnvironment.getApplication()
        ServiceManager.init(app)
        SecurePrefs.putSecureString("v1", "f", "k")
        assertTrue(SecureStringUtils.isEncrypted(app.getSharedPreferences("f", 0).getString("k", null)))
        assertEquals("v1", SecurePrefs.getSecureString("f", "k", "d"))
        assertEquals("v1", StringResolver.resolveString("f", "k", "d"))
        assertEquals("d", SecurePrefs.getSecureString("f", "missing", "d"))
    }
}
