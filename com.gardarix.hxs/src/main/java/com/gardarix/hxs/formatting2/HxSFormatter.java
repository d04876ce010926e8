package com.gardarix.hxs.formatting2;

import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.hxS.EHxSBlock;
import com.gardarix.hxs.hxS.EHxSBody;
import com.gardarix.hxs.hxS.EHxSData;
import com.gardarix.hxs.hxS.EHxSDelegate;
import com.gardarix.hxs.hxS.EHxSDictionary;
import com.gardarix.hxs.hxS.EHxSDictionaryItem;
import com.gardarix.hxs.hxS.EHxSEnum;
import com.gardarix.hxs.hxS.EHxSExpression;
import com.gardarix.hxs.hxS.EHxSImport;
import com.gardarix.hxs.hxS.EHxSInterface;
import com.gardarix.hxs.hxS.EHxSList;
import com.gardarix.hxs.hxS.EHxSMember;
import com.gardarix.hxs.hxS.EHxSModel;
import com.gardarix.hxs.hxS.EHxSNamespace;
import com.gardarix.hxs.hxS.EHxSObject;
import com.gardarix.hxs.hxS.EHxSParameter;
import com.gardarix.hxs.hxS.EHxSPlainObject;
import com.gardarix.hxs.hxS.EHxSProperty;
import com.gardarix.hxs.hxS.EHxSReference;
import com.gardarix.hxs.hxS.EHxSRegister;
import com.gardarix.hxs.hxS.EHxSReserved;
import com.gardarix.hxs.hxS.EHxSReset;
import com.gardarix.hxs.hxS.EHxSRichString;
import com.gardarix.hxs.hxS.EHxSValue;
import com.gardarix.hxs.hxS.HxSPackage;
import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import java.util.Arrays;
import java.util.function.Consumer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.formatting2.AbstractFormatter2;
import org.eclipse.xtext.formatting2.IFormattableDocument;
import org.eclipse.xtext.formatting2.IHiddenRegionFormatter;
import org.eclipse.xtext.formatting2.ITextReplacerContext;
import org.eclipse.xtext.formatting2.internal.AbstractTextReplacer;
import org.eclipse.xtext.formatting2.regionaccess.ISemanticRegion;
import org.eclipse.xtext.formatting2.regionaccess.ITextRegionRewriter;
import org.eclipse.xtext.formatting2.regionaccess.ITextReplacement;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.Procedures.Procedure1;

@SuppressWarnings("all")
public class HxSFormatter extends AbstractFormatter2 {
  /**
   * Supplies getObjects, the source of the objects a namespace is laid out from; it is set by
   * Guice field injection, so the formatter must be created through the injector for this field to
   * be non-null.
   */
  @Inject
  @Extension
  private HxSModelUtil _hxSModelUtil;
  
  /**
   * Puts each import on its own line and leaves a blank line (two newlines) after the last one,
   * then separates namespaces by a blank line and ends the last namespace with a single newline.
   * With imports a, b, c the appends are 1, 1 and 2 newlines; with no imports last returns null
   * and the loop never runs.
   */
  protected void _format(final EHxSModel eHxSModel, @Extension final IFormattableDocument document) {
    final EHxSImport lastEHxSImport = IterableExtensions.<EHxSImport>last(eHxSModel.getImports());
    EList<EHxSImport> _imports = eHxSModel.getImports();
    for (final EHxSImport eHxSImport : _imports) {
      {
        document.format(eHxSImport);
        // The last element is matched by identity, so only the exact instance returned by last
        // gets the two-newline append.
        if ((eHxSImport == lastEHxSImport)) {
          final Procedure1<IHiddenRegionFormatter> _function = (IHiddenRegionFormatter it) -> {
            it.setNewLines(2);
          };
          document.append(eHxSImport, _function);
        } else {
          final Procedure1<IHiddenRegionFormatter> _function_1 = (IHiddenRegionFormatter it) -> {
            it.setNewLines(1);
          };
          document.append(eHxSImport, _function_1);
        }
      }
    }
    // Namespaces invert the import rule: a blank line between them, but only one newline after the
    // final namespace.
    final EHxSNamespace lastEHxSNamespace = IterableExtensions.<EHxSNamespace>last(eHxSModel.getNamespaces());
    EList<EHxSNamespace> _namespaces = eHxSModel.getNamespaces();
    for (final EHxSNamespace eHxSNamespace : _namespaces) {
      {
        document.format(eHxSNamespace);
        if ((eHxSNamespace == lastEHxSNamespace)) {
          final Procedure1<IHiddenRegionFormatter> _function_2 = (IHiddenRegionFormatter it) -> {
            it.setNewLines(1);
          };
          document.append(eHxSNamespace, _function_2);
        } else {
          final Procedure1<IHiddenRegionFormatter> _function_3 = (IHiddenRegionFormatter it) -> {
            it.setNewLines(2);
          };
          document.append(eHxSNamespace, _function_3);
        }
      }
    }
  }
  
  /**
   * Lays out an import as use followed by one space, with no space before use and none on either
   * side of the semicolon, so that use  a.b ; becomes use a.b;. The gap before use is the same
   * hidden region that the model overload fills with newlines after the previous import.
   */
  protected void _format(final EHxSImport eHxSImport, @Extension final IFormattableDocument document) {
    final Procedure1<IHiddenRegionFormatter> _function = (IHiddenRegionFormatter it) -> {
      it.noSpace();
    };
    document.prepend(this.textRegionExtensions.regionFor(eHxSImport).keyword("use"), _function);
    final Procedure1<IHiddenRegionFormatter> _function_1 = (IHiddenRegionFormatter it) -> {
      it.oneSpace();
    };
    document.append(this.textRegionExtensions.regionFor(eHxSImport).keyword("use"), _function_1);
    final Procedure1<IHiddenRegionFormatter> _function_2 = (IHiddenRegionFormatter it) -> {
      it.noSpace();
    };
    document.surround(this.textRegionExtensions.regionFor(eHxSImport).keyword(";"), _function_2);
  }
  
  /**
   * Gives a namespace the header namespace name { with single spaces, breaks the line on both
   * sides of the body's opening brace and indents everything between the braces. The body itself
   * is not passed to the EHxSBody overload; instead each object from getObjects is formatted here,
   * with a blank line after every object but the last and one newline after the last.
   */
  protected void _format(final EHxSNamespace eHxSNamespace, @Extension final IFormattableDocument document) {
    final Procedure1<IHiddenRegionFormatter> _function = (IHiddenRegionFormatter it) -> {
      it.noSpace();
    };
    document.prepend(this.textRegionExtensions.regionFor(eHxSNamespace).keyword("namespace"), _function);
    final Procedure1<IHiddenRegionFormatter> _function_1 = (IHiddenRegionFormatter it) -> {
      it.oneSpace();
    };
    document.append(this.textRegionExtensions.regionFor(eHxSNamespace).keyword("namespace"), _function_1);
    final Procedure1<IHiddenRegionFormatter> _function_2 = (IHiddenRegionFormatter it) -> {
      it.oneSpace();
    };
    document.surround(this.textRegionExtensions.regionFor(eHxSNamespace).feature(HxSPackage.Literals.EHX_SMEMBER__NAME), _function_2);
    // Both braces are looked up on the body element, because the body owns them, not the
    // namespace.
    final ISemanticRegion open = this.textRegionExtensions.regionFor(eHxSNamespace.getBody()).keyword("{");
    final ISemanticRegion close = this.textRegionExtensions.regionFor(eHxSNamespace.getBody()).keyword("}");
    final Procedure1<IHiddenRegionFormatter> _function_3 = (IHiddenRegionFormatter it) -> {
      it.newLine();
    };
    document.surround(open, _function_3);
    final Procedure1<IHiddenRegionFormatter> _function_4 = (IHiddenRegionFormatter it) -> {
      it.indent();
    };
    document.interior(open, close, _function_4);
    // getObjects is called twice, once to find the last object and once for the loop; the identity
    // test below needs both calls to yield the same instances.
    final EHxSObject lastEHxSObject = IterableExtensions.<EHxSObject>last(this._hxSModelUtil.getObjects(eHxSNamespace));
    Iterable<EHxSObject> _objects = this._hxSModelUtil.getObjects(eHxSNamespace);
    for (final EHxSObject eHxSObject : _objects) {
      {
        // Formatting the object first and then appending means the separator is set on the gap
        // after the whole object, including its closing brace.
        document.format(eHxSObject);
        if ((eHxSObject == lastEHxSObject)) {
          final Procedure1<IHiddenRegionFormatter> _function_5 = (IHiddenRegionFormatter it) -> {
            it.setNewLines(1);
          };
          document.append(eHxSObject, _function_5);
        } else {
          final Procedure1<IHiddenRegionFormatter> _function_6 = (IHiddenRegionFormatter it) -> {
            it.setNewLines(2);
          };
          document.append(eHxSObject, _function_6);
        }
      }
    }
  }
  
  /**
   * Each object kind passes the keyword that starts it; the string is searched for as a keyword
   * region of that object, so it has to match the keyword text exactly.
   */
  protected void _format(final EHxSInterface eHxSInterface, @Extension final IFormattableDocument document) {
    this.formatEHxSObject(eHxSInterface, "interface", document);
  }
  
  protected void _format(final EHxSBlock eHxSBlock, @Extension final IFormattableDocument document) {
    this.formatEHxSObject(eHxSBlock, "block", document);
  }
  
  protected void _format(final EHxSRegister eHxSRegister, @Extension final IFormattableDocument document) {
    this.formatEHxSObject(eHxSRegister, "register", document);
  }
  
  protected void _format(final EHxSDelegate eHxSDelegate, @Extension final IFormattableDocument document) {
    this.formatEHxSObject(eHxSDelegate, "delegate", document);
  }
  
  protected void _format(final EHxSData eHxSData, @Extension final IFormattableDocument document) {
    this.formatEHxSObject(eHxSData, "data", document);
  }
  
  protected void _format(final EHxSEnum eHxSEnum, @Extension final IFormattableDocument document) {
    this.formatEHxSObject(eHxSEnum, "enum", document);
  }
  
  protected void _format(final EHxSReserved eHxSReserved, @Extension final IFormattableDocument document) {
    this.formatEHxSObject(eHxSReserved, "reserved", document);
  }
  
  protected void _format(final EHxSValue eHxSValue, @Extension final IFormattableDocument document) {
    this.formatEHxSObject(eHxSValue, "value", document);
  }
  
  protected void _format(final EHxSReset eHxSReset, @Extension final IFormattableDocument document) {
    this.formatEHxSObject(eHxSReset, "reset", document);
  }
  
  protected void _format(final EHxSPlainObject eHxSPlainObject, @Extension final IFormattableDocument document) {
    this.formatEHxSObject(eHxSPlainObject, "object", document);
  }
  
  /**
   * Lays out a property as name = expression; with one space around the equals sign and none
   * around the semicolon, ends it with a newline and then formats its expression.
   */
  protected void _format(final EHxSProperty eHxSProperty, @Extension final IFormattableDocument document) {
    final Procedure1<IHiddenRegionFormatter> _function = (IHiddenRegionFormatter it) -> {
      it.oneSpace();
    };
    document.surround(this.textRegionExtensions.regionFor(eHxSProperty).keyword("="), _function);
    final Procedure1<IHiddenRegionFormatter> _function_1 = (IHiddenRegionFormatter it) -> {
      it.noSpace();
    };
    document.surround(this.textRegionExtensions.regionFor(eHxSProperty).keyword(";"), _function_1);
    final Procedure1<IHiddenRegionFormatter> _function_2 = (IHiddenRegionFormatter it) -> {
      it.newLine();
    };
    // This trailing newline is what separates consecutive properties inside a non-empty body,
    // since the body overload only sets line breaks around its opening brace.
    document.append(eHxSProperty, _function_2);
    document.format(eHxSProperty.getExpression());
  }
  
  /**
   * Lays out a list literal: commas get no space before and a newline after, brackets break the
   * line only when there are at least two items, the interior is indented, and each item is then
   * formatted. [a, b] becomes [ on one line, a, and b on indented lines, then ]; [ a ] becomes
   * [a].
   */
  protected void _format(final EHxSList eHxSList, @Extension final IFormattableDocument document) {
    Iterable<ISemanticRegion> _keywords = this.textRegionExtensions.regionFor(eHxSList).keywords(",");
    for (final ISemanticRegion it : _keywords) {
      final Procedure1<IHiddenRegionFormatter> _function = (IHiddenRegionFormatter it_1) -> {
        it_1.noSpace();
      };
      document.prepend(it, _function);
    }
    // The commas are looked up a second time for the append pass; the two loops together set both
    // sides of every comma.
    Iterable<ISemanticRegion> _keywords_1 = this.textRegionExtensions.regionFor(eHxSList).keywords(",");
    for (final ISemanticRegion it_1 : _keywords_1) {
      final Procedure1<IHiddenRegionFormatter> _function_1 = (IHiddenRegionFormatter it_2) -> {
        it_2.newLine();
      };
      document.append(it_1, _function_1);
    }
    final ISemanticRegion open = this.textRegionExtensions.regionFor(eHxSList).keyword("[");
    final ISemanticRegion close = this.textRegionExtensions.regionFor(eHxSList).keyword("]");
    // The item count, not the comma count, picks the layout: two items go multi-line, one or zero
    // stay inline with no space inside the brackets.
    int _size = eHxSList.getItems().size();
    boolean _greaterThan = (_size > 1);
    if (_greaterThan) {
      final Procedure1<IHiddenRegionFormatter> _function_2 = (IHiddenRegionFormatter it) -> {
        it.newLine();
      };
      document.append(open, _function_2);
      final Procedure1<IHiddenRegionFormatter> _function_3 = (IHiddenRegionFormatter it) -> {
        it.newLine();
      };
      document.prepend(close, _function_3);
    } else {
      final Procedure1<IHiddenRegionFormatter> _function_4 = (IHiddenRegionFormatter it) -> {
        it.noSpace();
      };
      document.append(open, _function_4);
      final Procedure1<IHiddenRegionFormatter> _function_5 = (IHiddenRegionFormatter it) -> {
        it.noSpace();
      };
      document.prepend(close, _function_5);
    }
    final Procedure1<IHiddenRegionFormatter> _function_6 = (IHiddenRegionFormatter it) -> {
      it.indent();
    };
    // The indent is requested in both branches; in the inline form there is no line break between
    // the brackets for it to act on.
    document.interior(open, close, _function_6);
    final Consumer<EHxSExpression> _function_7 = (EHxSExpression it) -> {
      document.format(it);
    };
    eHxSList.getItems().forEach(_function_7);
  }
  
  /**
   * Same scheme as the list overload with braces instead of brackets, except that a dictionary
   * with at most one entry keeps one space inside each brace, as in { k : v }, where a list would
   * have none.
   */
  protected void _format(final EHxSDictionary eHxSDictionary, @Extension final IFormattableDocument document) {
    Iterable<ISemanticRegion> _keywords = this.textRegionExtensions.regionFor(eHxSDictionary).keywords(",");
    for (final ISemanticRegion it : _keywords) {
      final Procedure1<IHiddenRegionFormatter> _function = (IHiddenRegionFormatter it_1) -> {
        it_1.noSpace();
      };
      document.prepend(it, _function);
    }
    Iterable<ISemanticRegion> _keywords_1 = this.textRegionExtensions.regionFor(eHxSDictionary).keywords(",");
    for (final ISemanticRegion it_1 : _keywords_1) {
      final Procedure1<IHiddenRegionFormatter> _function_1 = (IHiddenRegionFormatter it_2) -> {
        it_2.newLine();
      };
      document.append(it_1, _function_1);
    }
    final ISemanticRegion open = this.textRegionExtensions.regionFor(eHxSDictionary).keyword("{");
    final ISemanticRegion close = this.textRegionExtensions.regionFor(eHxSDictionary).keyword("}");
    // Two entries give the multi-line form, with the opening brace and each comma followed by a
    // newline and the closing brace on its own line.
    int _size = eHxSDictionary.getItems().size();
    boolean _greaterThan = (_size > 1);
    if (_greaterThan) {
      final Procedure1<IHiddenRegionFormatter> _function_2 = (IHiddenRegionFormatter it) -> {
        it.newLine();
      };
      document.append(open, _function_2);
      final Procedure1<IHiddenRegionFormatter> _function_3 = (IHiddenRegionFormatter it) -> {
        it.newLine();
      };
      document.prepend(close, _function_3);
    } else {
      final Procedure1<IHiddenRegionFormatter> _function_4 = (IHiddenRegionFormatter it) -> {
        it.oneSpace();
      };
      document.append(open, _function_4);
      final Procedure1<IHiddenRegionFormatter> _function_5 = (IHiddenRegionFormatter it) -> {
        it.oneSpace();
      };
      document.prepend(close, _function_5);
    }
    final Procedure1<IHiddenRegionFormatter> _function_6 = (IHiddenRegionFormatter it) -> {
      it.indent();
    };
    document.interior(open, close, _function_6);
    final Consumer<EHxSDictionaryItem> _function_7 = (EHxSDictionaryItem it) -> {
      document.format(it);
    };
    eHxSDictionary.getItems().forEach(_function_7);
  }
  
  /**
   * Puts one space on each side of the colon between key and value, so k:v becomes k : v.
   */
  protected void _format(final EHxSDictionaryItem eHxSDictionaryItem, @Extension final IFormattableDocument document) {
    final Procedure1<IHiddenRegionFormatter> _function = (IHiddenRegionFormatter it) -> {
      it.oneSpace();
    };
    document.surround(this.textRegionExtensions.regionFor(eHxSDictionaryItem).keyword(":"), _function);
  }
  
  /**
   * Lays out a reference with arguments as Name(a=1, b=2): no space on either side of each
   * parenthesis, none before a comma and one after it, and each parameter then formatted to drop
   * the spaces around its equals sign.
   */
  protected void _format(final EHxSReference eHxSReference, @Extension final IFormattableDocument document) {
    Iterable<ISemanticRegion> _keywords = this.textRegionExtensions.regionFor(eHxSReference).keywords(",");
    for (final ISemanticRegion it : _keywords) {
      final Procedure1<IHiddenRegionFormatter> _function = (IHiddenRegionFormatter it_1) -> {
        it_1.noSpace();
      };
      document.prepend(it, _function);
    }
    Iterable<ISemanticRegion> _keywords_1 = this.textRegionExtensions.regionFor(eHxSReference).keywords(",");
    for (final ISemanticRegion it_1 : _keywords_1) {
      final Procedure1<IHiddenRegionFormatter> _function_1 = (IHiddenRegionFormatter it_2) -> {
        it_2.oneSpace();
      };
      document.append(it_1, _function_1);
    }
    Iterable<ISemanticRegion> _keywords_2 = this.textRegionExtensions.regionFor(eHxSReference).keywords("(");
    for (final ISemanticRegion it_2 : _keywords_2) {
      final Procedure1<IHiddenRegionFormatter> _function_2 = (IHiddenRegionFormatter it_3) -> {
        it_3.noSpace();
      };
      document.surround(it_2, _function_2);
    }
    // noSpace on both sides of the closing parenthesis also pulls whatever follows the reference
    // up against it.
    Iterable<ISemanticRegion> _keywords_3 = this.textRegionExtensions.regionFor(eHxSReference).keywords(")");
    for (final ISemanticRegion it_3 : _keywords_3) {
      final Procedure1<IHiddenRegionFormatter> _function_3 = (IHiddenRegionFormatter it_4) -> {
        it_4.noSpace();
      };
      document.surround(it_3, _function_3);
    }
    EList<EHxSParameter> _params = eHxSReference.getParams();
    for (final EHxSParameter eHxSParameter : _params) {
      document.format(eHxSParameter);
    }
  }
  
  /**
   * Used for arguments inside a reference, so a = 1 becomes a=1.
   */
  protected void _format(final EHxSParameter eHxSParameter, @Extension final IFormattableDocument document) {
    final Procedure1<IHiddenRegionFormatter> _function = (IHiddenRegionFormatter it) -> {
      it.noSpace();
    };
    document.surround(this.textRegionExtensions.regionFor(eHxSParameter).keyword("="), _function);
  }
  
  /**
   * Registers a text replacer for each literal piece of a rich string, since the change lies
   * inside the literal's own text and no hidden-region rule can reach it. The replacers run later,
   * when the document collects its replacements, and read the region text as parsed.
   */
  protected void _format(final EHxSRichString eHxSRichString, @Extension final IFormattableDocument document) {
    final Consumer<EHxSExpression> _function = (EHxSExpression it) -> {
      final ISemanticRegion region = this.textRegionExtensions.regionFor(it).feature(HxSPackage.Literals.EHX_SRICH_STRING_LITERAL__VALUE);
      // Only a plain literal has this region. The pieces and references of a rich string with
      // «...» have none and stay as written.
      if ((region == null)) {
        return;
      }
      // Multi-line literals get their opening and closing quote moved onto separate, indented lines
      final AbstractTextReplacer _function_1 = new AbstractTextReplacer(document, region) {
        @Override
        public ITextReplacerContext createReplacements(final ITextReplacerContext context) {
          String _text = this.getRegion().getText();
          // The guard keeps the rewrite from repeating: once the text starts with a quote followed
          // by a newline, a second formatting run leaves it alone. A literal without any newline
          // is skipped as well.
          if ((_text.contains("\n") && (!this.getRegion().getText().substring(0, 2).equals("\"\n")))) {
            // Replaces the first character of the region with a quote, a newline and three tabs;
            // the tab counts are fixed and do not follow the indentation of the surrounding code.
            ITextReplacement _createReplacement = this.getRegion().getTextRegionAccess().getRewriter().createReplacement(this.getRegion().getOffset(), 1, ("\"\n\t\t\t"));
            ITextRegionRewriter _rewriter = this.getRegion().getTextRegionAccess().getRewriter();
            int _offset = this.getRegion().getOffset();
            int _length = this.getRegion().getLength();
            int _plus = (_offset + _length);
            int _minus = (_plus - 1);
            // Offset plus length minus one is the last character: for a region of length 5 at
            // offset 40 that is 44, replaced by a newline, two tabs and a quote. So quote, a,
            // newline, b, quote becomes quote, newline, three tabs, a, newline, b, newline, two
            // tabs, quote.
            ITextReplacement _createReplacement_1 = _rewriter.createReplacement(_minus, 1, "\n\t\t\"");
            // Both replacements are added to the context; one covers the first character and the
            // other the last.
            context.addReplacement(_createReplacement);
            context.addReplacement(_createReplacement_1);
          }
          return context;
        }
      };
      document.addReplacer(_function_1);
    };
    eHxSRichString.getExpressions().forEach(_function);
  }
  
  /**
   * Chooses between a compact and a block layout using isEmpty. An empty body becomes a space
   * followed by {} after whatever precedes it. Otherwise the opening brace gets a line break on
   * both sides, the interior is indented and each member is formatted; the closing brace has no
   * rule of its own here, so the gap before it is set by the last member's formatting.
   */
  protected void _format(final EHxSBody eHxSBody, @Extension final IFormattableDocument document) {
    final ISemanticRegion open = this.textRegionExtensions.regionFor(eHxSBody).keyword("{");
    final ISemanticRegion close = this.textRegionExtensions.regionFor(eHxSBody).keyword("}");
    boolean _isEmpty = this.isEmpty(eHxSBody);
    // In the empty branch the members are not visited, so the expression-less properties that
    // still count as empty get no formatting from this overload.
    if (_isEmpty) {
      final Procedure1<IHiddenRegionFormatter> _function = (IHiddenRegionFormatter it) -> {
        it.oneSpace();
      };
      document.prepend(open, _function);
      final Procedure1<IHiddenRegionFormatter> _function_1 = (IHiddenRegionFormatter it) -> {
        it.noSpace();
      };
      document.append(open, _function_1);
      final Procedure1<IHiddenRegionFormatter> _function_2 = (IHiddenRegionFormatter it) -> {
        it.noSpace();
      };
      document.prepend(close, _function_2);
    } else {
      final Procedure1<IHiddenRegionFormatter> _function_3 = (IHiddenRegionFormatter it) -> {
        it.newLine();
      };
      document.surround(open, _function_3);
      final Procedure1<IHiddenRegionFormatter> _function_4 = (IHiddenRegionFormatter it) -> {
        it.indent();
      };
      document.interior(open, close, _function_4);
      final Consumer<EHxSMember> _function_5 = (EHxSMember it) -> {
        document.format(it);
      };
      eHxSBody.getMembers().forEach(_function_5);
    }
  }
  
  // A body counts as empty when it only holds properties without an expression
  private boolean isEmpty(final EHxSBody eHxSBody) {
    // Two separate scans: the first is true for any member that is not a property, the second for
    // any property that has an expression, and either one makes the body non-empty. A body with no
    // members passes both scans and counts as empty.
    final Function1<EHxSMember, Boolean> _function = (EHxSMember member) -> {
      return (!(member instanceof EHxSProperty));
    };
    boolean _exists = IterableExtensions.<EHxSMember>exists(eHxSBody.getMembers(), _function);
    final Function1<EHxSProperty, Boolean> _function_1 = (EHxSProperty it) -> {
      EHxSExpression _expression = it.getExpression();
      return (_expression != null);
    };
    boolean _exists_1 = IterableExtensions.<EHxSProperty>exists(Iterables.<EHxSProperty>filter(eHxSBody.getMembers(), EHxSProperty.class), _function_1);
    if ((_exists || _exists_1)) {
      return false;
    }
    return true;
  }
  
  /**
   * Shared layout for the ten object kinds. Only when the object is nested in another object's
   * body is a blank line forced before its keyword, and then only when that body starts with an
   * object other than this one. The keyword and name are then spaced, an optional base is set off
   * by a colon with single spaces, and the body is formatted last.
   */
  private void formatEHxSObject(final EHxSObject eHxSObject, final String keyword, @Extension final IFormattableDocument document) {
    // eContainer is called twice with no null check, so the object must have both a parent and a
    // grandparent element.
    final EObject container = eHxSObject.eContainer().eContainer();
    if ((container instanceof EHxSObject)) {
      EObject _eContainer = eHxSObject.eContainer();
      EObject _eContainer_1 = _eContainer.eContainer();
      final EHxSObject parentEHxSObject = ((EHxSObject) _eContainer_1);
      // get(0) reads the enclosing body's first member; when that member is a property, no nested
      // object receives the forced blank line.
      final EHxSMember firstMember = parentEHxSObject.getBody().getMembers().get(0);
      if (((firstMember instanceof EHxSObject) && (!Objects.equal(firstMember, eHxSObject)))) {
        final Procedure1<IHiddenRegionFormatter> _function = (IHiddenRegionFormatter it) -> {
          it.setNewLines(2);
        };
        document.prepend(this.textRegionExtensions.regionFor(eHxSObject).keyword(keyword), _function);
      }
    }
    final Procedure1<IHiddenRegionFormatter> _function_1 = (IHiddenRegionFormatter it) -> {
      it.oneSpace();
    };
    document.append(this.textRegionExtensions.regionFor(eHxSObject).keyword(keyword), _function_1);
    // Ends up true only when there is no base and the body is not empty; it decides whether the
    // name is followed by the body with no space. object A with members sets it, object A : B
    // never does.
    boolean _xifexpression = false;
    EHxSObject _base = eHxSObject.getBase();
    boolean _tripleEquals = (_base == null);
    if (_tripleEquals) {
      final Procedure1<IHiddenRegionFormatter> _function_2 = (IHiddenRegionFormatter it) -> {
        it.oneSpace();
      };
      document.prepend(this.textRegionExtensions.regionFor(eHxSObject).feature(HxSPackage.Literals.EHX_SMEMBER__NAME), _function_2);
      boolean _isEmpty = this.isEmpty(eHxSObject.getBody());
      _xifexpression = (!_isEmpty);
    } else {
      final Procedure1<IHiddenRegionFormatter> _function_3 = (IHiddenRegionFormatter it) -> {
        it.oneSpace();
      };
      document.prepend(this.textRegionExtensions.regionFor(eHxSObject).feature(HxSPackage.Literals.EHX_SMEMBER__NAME), _function_3);
      final Procedure1<IHiddenRegionFormatter> _function_4 = (IHiddenRegionFormatter it) -> {
        it.oneSpace();
      };
      // With a base the header reads keyword name : Base, with one space on each side of the
      // colon.
      document.surround(this.textRegionExtensions.regionFor(eHxSObject).keyword(":"), _function_4);
    }
    if (_xifexpression) {
      final Procedure1<IHiddenRegionFormatter> _function_5 = (IHiddenRegionFormatter it) -> {
        it.noSpace();
      };
      document.append(this.textRegionExtensions.regionFor(eHxSObject).feature(HxSPackage.Literals.EHX_SMEMBER__NAME), _function_5);
    }
    final Procedure1<IHiddenRegionFormatter> _function_6 = (IHiddenRegionFormatter it) -> {
      it.oneSpace();
    };
    document.surround(this.textRegionExtensions.regionFor(eHxSObject).feature(HxSPackage.Literals.EHX_SOBJECT__BASE), _function_6);
    // The body's own rules then set the gap before its opening brace: one space when it is empty,
    // a line break otherwise.
    document.format(eHxSObject.getBody());
  }
  
  /**
   * Selects the overload by the runtime type of the argument. The HxS types, including all object
   * kinds, are tested before EObject, then null, then any other value; XtextResource, EObject,
   * Void and Object go to inherited overloads. A new overload needs a branch here above the
   * EObject test, or its elements reach the EObject overload instead.
   */
  public void format(final Object resource, final IFormattableDocument document) {
    if (resource instanceof EHxSBlock) {
      _format((EHxSBlock)resource, document);
      return;
    } else if (resource instanceof EHxSData) {
      _format((EHxSData)resource, document);
      return;
    } else if (resource instanceof EHxSDelegate) {
      _format((EHxSDelegate)resource, document);
      return;
    } else if (resource instanceof EHxSEnum) {
      _format((EHxSEnum)resource, document);
      return;
    } else if (resource instanceof EHxSInterface) {
      _format((EHxSInterface)resource, document);
      return;
    } else if (resource instanceof EHxSPlainObject) {
      _format((EHxSPlainObject)resource, document);
      return;
    } else if (resource instanceof EHxSRegister) {
      _format((EHxSRegister)resource, document);
      return;
    } else if (resource instanceof EHxSReserved) {
      _format((EHxSReserved)resource, document);
      return;
    } else if (resource instanceof EHxSReset) {
      _format((EHxSReset)resource, document);
      return;
    } else if (resource instanceof EHxSValue) {
      _format((EHxSValue)resource, document);
      return;
    } else if (resource instanceof XtextResource) {
      _format((XtextResource)resource, document);
      return;
    } else if (resource instanceof EHxSDictionary) {
      _format((EHxSDictionary)resource, document);
      return;
    } else if (resource instanceof EHxSList) {
      _format((EHxSList)resource, document);
      return;
    } else if (resource instanceof EHxSProperty) {
      _format((EHxSProperty)resource, document);
      return;
    } else if (resource instanceof EHxSReference) {
      _format((EHxSReference)resource, document);
      return;
    } else if (resource instanceof EHxSRichString) {
      _format((EHxSRichString)resource, document);
      return;
    } else if (resource instanceof EHxSBody) {
      _format((EHxSBody)resource, document);
      return;
    } else if (resource instanceof EHxSDictionaryItem) {
      _format((EHxSDictionaryItem)resource, document);
      return;
    } else if (resource instanceof EHxSImport) {
      _format((EHxSImport)resource, document);
      return;
    } else if (resource instanceof EHxSModel) {
      _format((EHxSModel)resource, document);
      return;
    } else if (resource instanceof EHxSNamespace) {
      _format((EHxSNamespace)resource, document);
      return;
    } else if (resource instanceof EHxSParameter) {
      _format((EHxSParameter)resource, document);
      return;
    } else if (resource instanceof EObject) {
      _format((EObject)resource, document);
      return;
    } else if (resource == null) {
      _format((Void)null, document);
      return;
    } else if (resource != null) {
      _format(resource, document);
      return;
    } else {
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(resource, document).toString());
    }
  }
}
