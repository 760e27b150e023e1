/*
 * Encodes a Detection's five values into a FieldWriter. The static initializer builds one
 * FieldDescriptor per value. Each descriptor holds a ProtobufTag annotation in a read-only map
 * keyed by the annotation's type, with tags 1 to 5 assigned in field order. encode then writes the
 * five values against those descriptors, in tag order.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

public final class DetectionEncoder implements DataEncoder {

  public static final DetectionEncoder INSTANCE;

  public static final FieldDescriptor xMinDescriptor;

  public static final FieldDescriptor yMinDescriptor;

  public static final FieldDescriptor xMaxDescriptor;

  public static final FieldDescriptor yMaxDescriptor;

  public static final FieldDescriptor confidenceScoreDescriptor;

  static {
    // All five tags share the DEFAULT int encoding.
    FieldIntEncoding intEncoding = FieldIntEncoding.DEFAULT;
    INSTANCE = new DetectionEncoder();
    Annotation xMinTag = new ProtobufTag(1, intEncoding);
    HashMap xMinProperties = new HashMap<>();
    // The map is keyed by annotationType(), so a lookup by the ProtobufTag annotation class finds
    // this tag.
    xMinProperties.put(xMinTag.annotationType(), xMinTag);
    xMinDescriptor = new FieldDescriptor("xMin", CollectionHelpers.readOnlyMap(xMinProperties), null);
    Annotation yMinTag = new ProtobufTag(2, intEncoding);
    HashMap yMinProperties = new HashMap<>();
    yMinProperties.put(yMinTag.annotationType(), yMinTag);
    yMinDescriptor = new FieldDescriptor("yMin", CollectionHelpers.readOnlyMap(yMinProperties), null);
    Annotation xMaxTag = new ProtobufTag(3, intEncoding);
    HashMap xMaxProperties = new HashMap<>();
    xMaxProperties.put(xMaxTag.annotationType(), xMaxTag);
    xMaxDescriptor = new FieldDescriptor("xMax", CollectionHelpers.readOnlyMap(xMaxProperties), null);
    Annotation yMaxTag = new ProtobufTag(4, intEncoding);
    HashMap yMaxProperties = new HashMap<>();
    yMaxProperties.put(yMaxTag.annotationType(), yMaxTag);
    yMaxDescriptor = new FieldDescriptor("yMax", CollectionHelpers.readOnlyMap(yMaxProperties), null);
    Annotation confidenceScoreTag = new ProtobufTag(5, intEncoding);
    HashMap confidenceScoreProperties = new HashMap<>();
    confidenceScoreProperties.put(confidenceScoreTag.annotationType(), confidenceScoreTag);
    confidenceScoreDescriptor = new FieldDescriptor("confidenceScore", CollectionHelpers.readOnlyMap(confidenceScoreProperties), null);
  }

  public DetectionEncoder() {
  }

  @Override
  public void encode(Object o, Object obj) throws IOException {
    // Both casts throw ClassCastException if the arguments are not a Detection and a FieldWriter.
    Detection detection = (Detection) o;
    FieldWriter fieldWriter = (FieldWriter) obj;
    // The write order follows the tag numbers: xMin 1, yMin 2, xMax 3, yMax 4, confidenceScore 5.
    fieldWriter.addValue(xMinDescriptor, detection.xMin);
    fieldWriter.addValue(yMinDescriptor, detection.yMin);
    fieldWriter.addValue(xMaxDescriptor, detection.xMax);
    fieldWriter.addValue(yMaxDescriptor, detection.yMax);
    fieldWriter.addValue(confidenceScoreDescriptor, detection.confidenceScore);
  }
}
