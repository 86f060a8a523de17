package unnamed;

/** The menu that MenuCallback is told of; nothing here touches it. */
public class MenuModel {
}
