package app.capture;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import app.action.Action;
import app.codegen.ScriptGenerator;
import app.node.ContainerNode;
import app.controller.Formatter;
import app.data.DeviceInfo;
import app.util2.Utils2;
import imagefilter2.LineMark;
import imagefilter2.ParagraphToken;
import imagefilter2.ResultSink;
import imagefilter2.WrapToken;

public final class TokenFormatter implements Formatter {
   public static final Object LOCK = new Object();
   /**
    * Maps action types to token handlers. Types without an entry get no token.
    */
   public final SparseArray<NodeHandler> handlers = new SparseArray<>();
   public final DeviceInfo resources;
   public volatile boolean enabled;
   public ArrayList tokens;

   public TokenFormatter(DeviceInfo deviceInfo) {
      this.resources = deviceInfo;
      // TextNodeHandler keeps no state, so one instance serves every plain-text type.
      NodeHandler textHandler = new TextNodeHandler();
      this.handlers.put(0, textHandler);
      this.handlers.put(11, textHandler);
      this.handlers.put(2, textHandler);
      this.handlers.put(5, textHandler);
      this.handlers.put(7, textHandler);
      this.handlers.put(9, textHandler);
      this.handlers.put(13, textHandler);
      this.handlers.put(16, new ParagraphNodeHandler());
      this.handlers.put(19, new KeywordNodeHandler("break"));
      this.handlers.put(20, new KeywordNodeHandler("continue"));
      this.handlers.put(21, new KeywordNodeHandler("return"));
      // Type 22's label comes from a string resource, while the other keyword labels are fixed
      // words.
      this.handlers.put(22, new KeywordNodeHandler(deviceInfo.resources.getString(2131951934)));
      this.handlers.put(23, new KeywordNodeHandler("if"));
      this.handlers.put(26, textHandler);
      this.handlers.put(30, textHandler);
      this.handlers.put(31, textHandler);
   }

   @Override
   public final ScriptGenerator.SourceBlock beginBlock(StringBuilder body, StringBuilder openingBelow, ResultSink startSink, ResultSink resultSink, StringBuilder closingAbove) {
      synchronized (LOCK) {
         ArrayList list = this.tokens;
         // With no tokens recorded, the parts are joined directly without scanning for markers.
         // This path appends into body itself.
         if (list == null || list.size() == 0) {
            ArrayList starts = startSink.items;
            ArrayList results = resultSink.items;
            body.append(closingAbove);
            body.append(openingBelow);
            String text = body.toString();
            return new ScriptGenerator.SourceBlock(starts, results, text);
         }
      }

      int length = body.length();
      int capacity = closingAbove.length() + length;
      capacity = openingBelow.length() + capacity;
      StringBuilder builder = new StringBuilder(capacity);
      // The innermost call runs first, so the text is body, then closingAbove, then openingBelow,
      // the same order as the fast path. Offsets continue across the parts: if body leaves 10
      // characters, closingAbove's offsets start at 10. The capacity is an upper bound because
      // markers are removed.
      this.resolveMarkers(builder, openingBelow, this.resolveMarkers(builder, closingAbove, this.resolveMarkers(builder, body, 0)));
      ArrayList starts = startSink.items;
      ArrayList results = resultSink.items;
      String text = builder.toString();
      return new ScriptGenerator.SourceBlock(starts, results, text);
   }

   @Override
   public final WrapToken appendText(ScriptGenerator.GeneratorState state, StringBuilder builder, Action action) {
      // Returns null when recording is off, the list is gone, the type has no handler or the
      // handler declines.
      if (action != null && state != null && this.tokens != null && this.enabled) {
         NodeHandler handler = this.handlers.get(action.getType());
         if (handler == null) {
            return null;
         }

         WrapToken token = handler.create(action, state);
         if (token == null) {
            return null;
         }

         return this.addToken(builder, token);
      }

      return null;
   }

   @Override
   public final WrapToken appendField(String text, StringBuilder builder, ScriptGenerator.GeneratorState state) {
      if (text != null && state != null && this.tokens != null && this.enabled) {
         return this.addToken(builder, new WrapToken(text));
      }

      return null;
   }

   @Override
   public final WrapToken appendMark(ContainerNode node, StringBuilder builder, ScriptGenerator.GeneratorState state) {
      if (node != null && state != null && this.tokens != null && this.enabled) {
         // Only container ids that escape maps to a label ("0", "2", "3" or "4") produce a token.
         String kind = node.getContainerId();
         if (kind == null) {
            return null;
         }

         String label = this.escape(kind);
         WrapToken token = label != null ? new WrapToken(label) : null;
         if (token == null) {
            return null;
         }

         return this.addToken(builder, token);
      }

      return null;
   }

   @Override
   public final void writeNode(WrapToken token, StringBuilder builder, ScriptGenerator.GeneratorState state) {
      if (token != null && state != null && this.enabled) {
         // Uses the index assigned by addToken, so resolveMarkers can match this end marker to the
         // token's start.
         builder.append('\uFDE4');
         builder.append(token.index);
         builder.append('\uFDE5');
      }
   }

   @Override
   public final String lineText(int from, int to) {
      synchronized (LOCK) {
         if (this.tokens != null) {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < this.tokens.size(); i++) {
               WrapToken token = (WrapToken) this.tokens.get(i);
               if (token != null) {
                  String tokenText = token.textAt(from, to);
                  boolean blank = Utils2.isBlank(tokenText);
                  if (!blank) {
                     if (builder.length() != 0) {
                        builder.append(" -> ");
                     }

                     builder.append(tokenText);
                  }
               }
            }

            return builder.toString();
         }
      }

      return null;
   }

   @Override
   public final String escape(String marker) {
      if (marker == null) {
         return null;
      }

      switch (marker) {
         case "0":
            return this.resources.resources.getString(2131953167);
         case "2":
            return this.resources.resources.getString(2131953207);
         case "3":
            return this.resources.resources.getString(2131953038);
         case "4":
            return this.resources.resources.getString(2131953386);
         default:
            return null;
      }
   }

   @Override
   public final void flush() {
      this.enabled = false;
      synchronized (LOCK) {
         this.tokens = null;
      }
   }

   @Override
   public final void reset() {
      this.enabled = true;
      synchronized (LOCK) {
         this.tokens = new ArrayList<>();
      }
   }

   // Copies body into builder without the markers and records token offsets:
   // \uFDE2<index>\uFDE3 marks where a token starts, \uFDE4<index>\uFDE5 where it ends.
   public final int resolveMarkers(StringBuilder builder, StringBuilder body, int offset) {
      int length = body.length();
      StringBuilder currentToken = new StringBuilder();
      int inMarker = 0;

      for (int pos = 0; pos < length; pos++) {
         char ch = body.charAt(pos);
         int row = 1;
         if (ch != '\uFDE2' && ch != '\uFDE4') {
            if (ch != '\uFDE3' && ch != '\uFDE5') {
               if (inMarker != 0) {
                  currentToken.append(ch);
               } else {
                  builder.append(ch);
                  offset++;
               }
            } else {
               int index = -1;

               try {
                  index = Integer.parseInt(currentToken.toString());
               } catch (Exception ignored) {
               }

               if (index >= 0) {
                  ArrayList list = this.tokens;
                  if (list != null && index < list.size()) {
                     WrapToken wrapToken = (WrapToken) list.get(index);
                     if (ch == '\uFDE3') {
                        wrapToken.start = offset;
                        if (wrapToken instanceof ParagraphToken) {
                           ParagraphToken paragraphMarker = (ParagraphToken) wrapToken;
                           int contentStart = pos + 1;
                           int contentEnd = body.indexOf("\uFDE4", contentStart);
                           if (contentEnd != -1) {
                              String paragraphBody = body.substring(contentStart, contentEnd);
                              boolean blank = Utils2.isBlank(paragraphBody);
                              if (!blank) {
                                 int contentLen = paragraphBody.length() - System.lineSeparator().length();
                                 LineMark contentMarker = new LineMark(1, offset);
                                 if (paragraphMarker.lines == null) {
                                    paragraphMarker.lines = new ArrayList<>();
                                 }

                                 paragraphMarker.lines.add(contentMarker);

                                 for (int j = System.lineSeparator().length(); j < contentLen; j++) {
                                    if (paragraphBody.charAt(j) == '\n') {
                                       row++;
                                       LineMark rowMarker = new LineMark(row, offset + j);
                                       if (paragraphMarker.lines == null) {
                                          paragraphMarker.lines = new ArrayList<>();
                                       }

                                       paragraphMarker.lines.add(rowMarker);
                                    }
                                 }
                              }
                           }
                        }
                     } else {
                        wrapToken.end = offset;
                     }
                  }
               }

               currentToken = new StringBuilder();
               inMarker = 0;
            }
         } else {
            inMarker = 1;
         }
      }

      return offset;
   }

   /**
    * The index is the list size before the add, so indices are 0-based list positions. The same
    * number goes into the marker and into token.index.
    */
   public final WrapToken addToken(StringBuilder builder, WrapToken token) {
      synchronized (LOCK) {
         if (this.enabled) {
            ArrayList list = this.tokens;
            if (list != null) {
               int index = list.size();
               this.tokens.add(token);
               builder.append('\uFDE2');
               builder.append(index);
               builder.append('\uFDE3');
               token.index = index;
               return token;
            }
         }

         return null;
      }
   }

   public static final class TextNodeHandler extends NodeHandler {
      @Override
      public final WrapToken create(Action action, ScriptGenerator.GeneratorState state) {
         if (action != null && state != null) {
            // The token text is the action's description.
            String description = action.getDescription();
            return new WrapToken(description);
         }

         return null;
      }
   }

   public static final class ParagraphNodeHandler extends NodeHandler {
      @Override
      public final WrapToken create(Action action, ScriptGenerator.GeneratorState state) {
         if (action != null && state != null) {
            // ParagraphToken is the token type that resolveMarkers gives per-line marks.
            return new ParagraphToken(action.getDescription());
         }

         return null;
      }
   }

   public static final class KeywordNodeHandler extends NodeHandler {
      public final String label;

      public KeywordNodeHandler(String label) {
         this.label = label;
      }

      @Override
      public final WrapToken create(Action action, ScriptGenerator.GeneratorState state) {
         // Labels the keyword with its position among the parent's children, matched by identity.
         // For example, the third child becomes "if (3)". An action without a parent gets no
         // token, and one not found among its siblings gets the bare label.
         if (action != null && state != null) {
            ContainerNode eventNode = action.getParent();
            if (eventNode == null) {
               return null;
            }

            List<Action> events = eventNode.getChildren();
            // 1-based position of the action among its siblings, -1 when absent
            int index = -1;
            for (int i = 0; i < events.size(); i++) {
               if (events.get(i) == action) {
                  index = i + 1;
                  break;
               }
            }

            String indexSuffix = index != -1 ? " (" + index + ")" : "";
            String text = new StringBuilder().append(this.label).append(indexSuffix).toString();
            return new WrapToken(text);
         }

         return null;
      }
   }

   public abstract static class NodeHandler {
      public abstract WrapToken create(Action action, ScriptGenerator.GeneratorState state);
   }
}
