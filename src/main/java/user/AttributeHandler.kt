package user

/** The MoEngage instance's user-attribute handler, as its log messages name it. */
typealias AttributeHandler = component.ModuleComponent
