package me.dorbevo.talk.android.phone;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

import me.dorbevo.talk.newandroid.phone.R;

/** The ids that code writes by number stay those of the generated R. */
public class ResourceIdsTest {

    @Test
    public void handWrittenIdsMatchTheGeneratedOnes() throws Exception {
        for (Class<?> type : com.BRIMELOR.R.class.getDeclaredClasses()) {
            Class<?> generated = Class.forName(R.class.getName() + "$" + type.getSimpleName());
            for (Field field : type.getDeclaredFields()) {
                assertEquals(type.getSimpleName() + "." + field.getName(),
                        field.getInt(null), generated.getField(field.getName()).getInt(null));
            }
        }
        // SplashActivity shows "drawable://2130903623"
        assertEquals(2130903623, R.mipmap.splash_logo);
    }
}
