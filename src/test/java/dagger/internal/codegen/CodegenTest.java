/*
 * Checks parts of a Dagger code generator: the text of an enum constant, the order of scope kinds,
 * and how injection methods choose parameter types and receiver casts when a type may not be
 * nameable from another package. The second test compiles a small source held in memory with the
 * javac API to get real TypeMirror values.
 */
package dagger.internal.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.squareup.javapoet.CodeBlock;
import com.squareup.javapoet.TypeName;
import com.sun.source.util.JavacTask;

import org.junit.Test;

import java.net.URI;
import java.util.Collections;

import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

public class CodegenTest {

    @Test
    public void enumsText() {
        // The Suppression constant's text is the lower-case warning name.
        assertEquals("rawtypes", AnnotationSpecs$Suppression.RAWTYPES.toString());
        // Single-check counts as similar to or weaker than double-check, and the reverse does not
        // hold.
        assertTrue(DelegateBindingExpression$ScopeKind.SINGLE_CHECK
                .isSimilarOrWeakerScopeThan(DelegateBindingExpression$ScopeKind.DOUBLE_CHECK));
        assertFalse(DelegateBindingExpression$ScopeKind.DOUBLE_CHECK
                .isSimilarOrWeakerScopeThan(DelegateBindingExpression$ScopeKind.SINGLE_CHECK));
    }

    /** A type another package can't name becomes Object and its receiver gets a cast; a public one is kept. */
    @Test
    public void injectionMethodsHideTypesOtherPackagesCantName() throws Exception {
        // Open is public and nested, Shut is package-private, so only Open can be named outside
        // package p.
        JavaFileObject source = new SimpleJavaFileObject(URI.create("string:///p/Pub.java"), JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                return "package p; public class Pub { public static class Open {} static class Shut {} }";
            }
        };
        // The nulls pick the compiler's default writer, file manager, diagnostics, options and
        // classes; analyze attributes the source without writing class files.
        JavacTask task = (JavacTask) ToolProvider.getSystemJavaCompiler()
                .getTask(null, null, null, null, null, Collections.singletonList(source));
        task.analyze();
        Elements elements = task.getElements();
        Types types = task.getTypes();
        TypeMirror open = elements.getTypeElement("p.Pub.Open").asType();
        TypeMirror shut = elements.getTypeElement("p.Pub.Shut").asType();
        CodeBlock receiver = CodeBlock.of("r");

        // A public type stays as it is with no cast on the receiver, and a primitive int stays
        // int.
        assertEquals(TypeName.get(open), InjectionMethods.parameterTypeFor(open));
        assertEquals("r", InjectionMethods.castReceiverFor(receiver, open).toString());
        assertEquals(TypeName.INT, InjectionMethods.parameterTypeFor(types.getPrimitiveType(TypeKind.INT)));

        // Shut, and an array of Shut, both become Object, and the receiver gets a cast back to
        // Shut.
        assertEquals(TypeName.OBJECT, InjectionMethods.parameterTypeFor(shut));
        assertEquals(TypeName.OBJECT, InjectionMethods.parameterTypeFor(types.getArrayType(shut)));
        assertEquals("((p.Pub.Shut) r)", InjectionMethods.castReceiverFor(receiver, shut).toString());
        // IGNORE keeps the real type even when it cannot be named.
        assertEquals(TypeName.get(shut),
                InjectionMethods.ReceiverAccessibility.IGNORE.parameterType(shut));
    }
}
