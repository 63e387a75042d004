/*
 * Checks VkId sign-in, sign-out and the photo chosen for the user. The account comes from the
 * vkid.* system properties that signIn sets and VKID.authorize reads. VKID keeps its token in a
 * static instance, so each test signs out and clears the properties afterwards.
 */
package com.garrobex.app;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VkIdPluginTest {

    /**
     * These are all the properties VKID.authorize reads; they are cleared after each test.
     */
    private static final String[] ACCOUNT = {"vkid.userId", "vkid.firstName", "vkid.lastName",
            "vkid.photo200", "vkid.photo100", "vkid.photo50"};

    private MainActivity app;

    @Before
    public void start() {
        app = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void signOut() throws Exception {
        // Logging out drops the token held by the shared VKID instance. When nobody is signed in,
        // the call only rejects, and that is ignored here.
        AppLauncher.run(app, "VkId.logout {}");
        for (String key : ACCOUNT) System.clearProperty(key);
    }

    private JSONObject signIn(String... photos) throws Exception {
        System.setProperty("vkid.userId", "42");
        System.setProperty("vkid.firstName", "Ivan");
        System.setProperty("vkid.lastName", "Petrov");
        // Photos come as key and value pairs: ("vkid.photo100", "p100") sets one property. An odd
        // count throws on photos[i + 1].
        for (int i = 0; i < photos.length; i += 2) System.setProperty(photos[i], photos[i + 1]);
        return AppLauncher.run(app, "VkId.authorize {}").getResult().getJSONObject("user");
    }

    @Test
    public void authorizeSignsInAndLogoutSignsOut() throws Exception {
        assertFalse(AppLauncher.run(app, "VkId.getAuthState {}").getResult().getBoolean("authorized"));

        JSONObject user = signIn("vkid.photo200", "p200", "vkid.photo100", "p100");
        // userId is numeric, parsed from "42". With both sizes set, photo is p200. Because the
        // whole string is compared, the key order is fixed too.
        assertEquals("{\"userId\":42,\"firstName\":\"Ivan\",\"lastName\":\"Petrov\",\"photo\":\"p200\"}",
                user.toString());
        JSObject state = AppLauncher.run(app, "VkId.getAuthState {}").getResult();
        assertTrue(state.getBoolean("authorized"));
        assertEquals(user.toString(), state.getJSONObject("user").toString());

        assertEquals("{}", AppLauncher.run(app, "VkId.logout {}").getResult().toString());
        assertFalse(AppLauncher.run(app, "VkId.getAuthState {}").getResult().getBoolean("authorized"));
        // A second logout rejects because the token is already gone.
        assertEquals("nobody is signed in", AppLauncher.run(app, "VkId.logout {}").getErrorMessage());
    }

    @Test
    public void authorizeWithoutAnAccountRejects() throws Exception {
        PluginCall call = AppLauncher.run(app, "VkId.authorize {}");
        assertNull(call.getResult());
        assertEquals("no VK account to sign in with", call.getErrorMessage());
    }

    @Test
    public void photoFallsBackToSmallerSizesAndIsLeftOutWithoutAny() throws Exception {
        assertFalse(signIn().has("photo"));
        assertEquals("p100", signIn("vkid.photo100", "p100", "vkid.photo50", "p50").getString("photo"));
        System.clearProperty("vkid.photo100");
        // signIn sets only the photos passed to it, so p50 from the previous call is still set;
        // with photo100 cleared, p50 is chosen.
        assertEquals("p50", signIn().getString("photo"));
    }
}
