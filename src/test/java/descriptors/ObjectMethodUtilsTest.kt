/*
 * Tests ObjectMethodUtils.isObjectMethod and DescriptorUtils.hasNonDefaultValue against
 * descriptors faked with dynamic proxies. A method counts as an Object method only when its owner
 * is a fun interface and it is toString or hashCode with no parameters, or equals with one
 * parameter of class java.lang.Object.
 */
package descriptors

import java.lang.reflect.Proxy
import names.ClassId
import names.FqName
import names.Name
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ObjectMethodUtilsTest {
  /** A descriptor of type [T] whose methods answer by name from [answers]. */
  private inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T {
    val byName = answers.toMap()
    // Unlisted methods answer null. For a method returning a primitive, a null answer throws, so
    // such answers must be supplied.
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> byName[m.name] } as T
  }

  private fun param(pkg: String, name: String) =
      fake<PropertyDescriptor>(
          "getType" to fake<ClassifierTypeDescriptor>(
              "getClassifierDescriptor" to fake<ClassDescriptorWithMembers>("getClassId" to ClassId(FqName(pkg), Name(name)))))

  private fun method(name: String, vararg params: PropertyDescriptor, funInterface: Boolean = true) =
      fake<MethodDescriptor>(
          "getName" to Name(name),
          "getValueParameterList" to params.toList(),
          "getOwnerClass" to fake<ClassDescriptorWithMembers>("isFunInterface" to funInterface))

  @Test
  fun onlyToStringHashCodeAndEqualsObjectOfAFunInterfaceAreObjectMethods() {
    val any = param("java.lang", "Object")
    for (m in listOf(method("toString"), method("hashCode"), method("equals", any))) {
      assertTrue(ObjectMethodUtils.isObjectMethod(m))
    }
    val others =
        listOf(
            method("toString", funInterface = false),
            method("toString", any),
            method("hashCode", any),
            method("equals"),
            method("equals", param("java.lang", "String")),
            method("equals", param("", "Object")),
            method("equals", fake<PropertyDescriptor>("getType" to fake<TypedDescriptor>())),
            method("invoke"),
            fake<FunctionLikeDescriptor>("getOwnerClass" to fake<ClassDescriptorWithMembers>("isFunInterface" to true)))
    assertEquals(List(others.size) { false }, others.map(ObjectMethodUtils::isObjectMethod))
  }

  @Test
  fun onlyATypedNonInlinedTypeWithAnInnerTypeHasANonDefaultValue() {
    val inner = fake<TypeBase>()
    assertTrue(DescriptorUtils.hasNonDefaultValue(fake<TypedDescriptor>("getInnerType" to inner, "isInlined" to false)))
    assertFalse(DescriptorUtils.hasNonDefaultValue(fake<TypedDescriptor>("getInnerType" to inner, "isInlined" to true)))
    assertFalse(DescriptorUtils.hasNonDefaultValue(fake<TypedDescriptor>("getInnerType" to null, "isInlined" to false)))
    assertFalse(DescriptorUtils.hasNonDefaultValue(fake<WrappedTypeDescriptor>("getUnderlyingType" to inner)))
  }
}
