// Stand-in for the ad SDK's animated template properties: the template name, the view property an animator drives, and its kind of value.
package com.bytedance.adsdk.ugeno.animation;

public enum PropertyType {
    TRANSLATE_X("translateX", "translationX", "float"),
    TRANSLATE_Y("translateY", "translationY", "float"),
    TRANSLATE("translate", "translation", "pair"),
    SCALE_X("scaleX", "scaleX", "float"),
    SCALE_Y("scaleY", "scaleY", "float"),
    SCALE("scale", "scale", "pair"),
    ROTATION("rotate", "rotation", "float"),
    ROTATION_X("rotateX", "rotationX", "float"),
    ROTATION_Y("rotateY", "rotationY", "float"),
    ALPHA("alpha", "alpha", "float"),
    DIMENSION("dimension", "dimension", "float"),
    COLOR("backgroundColor", "backgroundColor", "int"),
    RUB_IN("rubIn", "rubIn", "float");

    private final String attributeName;
    private final String propertyName;
    private final String valueType;

    PropertyType(String attributeName, String propertyName, String valueType) {
        this.attributeName = attributeName;
        this.propertyName = propertyName;
        this.valueType = valueType;
    }

    public String getName() {
        return propertyName;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getValueType() {
        return valueType;
    }

    public static PropertyType fromName(String name) {
        for (PropertyType type : values()) {
            if (type.attributeName.equals(name)) {
                return type;
            }
        }
        return null;
    }
}
