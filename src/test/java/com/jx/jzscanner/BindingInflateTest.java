/*
 * Runs one parameterised Robolectric test for each binding class found under
 * com.jx.jzscanner.databinding, with each run named after its class. Each run calls that class's
 * static inflate method through reflection with attachToParent false and checks that a root view
 * comes back without a parent.
 */
package com.jx.jzscanner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

/**
 * Every databinding/*Binding class inflates its layout into a FrameLayout under an AppCompat
 * activity and binds it: a layout that lacks a bound view, or holds it under another view type,
 * fails in bind.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingInflateTest {

    private static final String PACKAGE = "com.jx.jzscanner.databinding";

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> bindings() throws Exception {
        // Reading the package as a File needs it as a directory on disk; new File throws for a URI
        // that is not a file: URI.
        File dir = new File(BindingInflateTest.class.getClassLoader()
                .getResource(PACKAGE.replace('.', '/')).toURI());
        // TreeSet sorts the names, so the runs come in a fixed order.
        TreeSet<String> names = new TreeSet<>();
        for (String file : dir.list()) {
            if (file.endsWith("Binding.class")) {
                // Strips .class, so that ActivityMainBinding.class becomes ActivityMainBinding.
                names.add(file.substring(0, file.length() - ".class".length()));
            }
        }
        List<Object[]> params = new ArrayList<>();
        for (String name : names) {
            params.add(new Object[]{name});
        }
        return params;
    }

    private final String name;

    public BindingInflateTest(String name) {
        this.name = name;
    }

    @Test
    public void inflatesAndBindsItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        Method inflate = Class.forName(PACKAGE + "." + name)
                .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);

        // The null receiver works because inflate is static; passing false keeps the root out of
        // parent, which the last assertion checks.
        ViewBinding binding = (ViewBinding) inflate.invoke(null, activity.getLayoutInflater(), parent, false);

        View root = binding.getRoot();
        assertNotNull(root);
        assertNull(root.getParent());
    }
}
