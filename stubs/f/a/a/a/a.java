package f.a.a.a;

import android.content.Context;

// Stand-in, not the real library: App.initialize hands the application to an obfuscated outside
// library (f.a.a.a.a.a) that can't be identified from the app's code, so this does nothing.
public class a {
    public static void a(Context context) {
    }
}
