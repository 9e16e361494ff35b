/*
 * Checks that each resource id in R, outside styleable, matches the id the runtime resolves by
 * type and name.
 */
package com.ralvitec.tv

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun everyResourceTheAppDefinesHasTheIdThatRGivesIt() {
        var defined = 0
        R::class.java.classes.filter { it.simpleName != "styleable" }.forEach { type ->
            type.fields.forEach { field ->
                val id = app.resources.getIdentifier(field.name, type.simpleName, app.packageName)
                if (id != 0) {
                    defined++
                    assertEquals("${type.simpleName}/${field.name}", field.getInt(null), id)
                }
            }
        }
        // The count guards against lookups that find nothing, which would let the loop pass
        // without checking anything.
        assertTrue(defined > 100)
    }
}
