package punchy.fabric;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import punchy.client.menu.mc.MenuScreen;

/** The mod list's entrypoint: the mod's settings screen is the menu. */
public final class PunchyModMenu implements ModMenuApi {

    @Override public ConfigScreenFactory<?> getModConfigScreenFactory() { return MenuScreen::new; }
}
