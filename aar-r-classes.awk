# Writes the R classes of the AARs' packages (dir/<package>/R.java) from their R.txt lines, each line
# prefixed with its AAR's package: "<package> int id name 0x0" or "<package> int[] styleable Name { ... }".
# The AARs' classes read these fields at run time (Compose reads its view tag ids). The AARs' R.txt carry
# no ids, so each type and name gets one id of its own, the same in every package, as in an app's R.
{
    pkg = $1; type = $3; name = $4
    if ((pkg, type, name) in done) next
    done[pkg, type, name] = 1
    if ($2 == "int[]") {
        value = ""
        for (i = 5; i <= NF; i++) value = value $i " "
        line = "public static int[] " name " = " value ";"
    } else {
        if (type != "styleable") {
            if (!((type, name) in ids)) {
                if (!(type in types)) types[type] = ++ntypes
                ids[type, name] = sprintf("0x7e%02x%04x", types[type], ++count[type])
            }
            $5 = ids[type, name]
        }
        line = "public static int " name " = " $5 ";"
    }
    if (!((pkg, type) in body)) order[pkg] = order[pkg] " " type
    body[pkg, type] = body[pkg, type] "        " line "\n"
}
END {
    for (pkg in order) {
        system("mkdir -p '" dir "/" pkg "'")
        file = dir "/" pkg "/R.java"
        printf "package %s;\n\npublic final class R {\n", pkg > file
        n = split(order[pkg], list, " ")
        for (i = 1; i <= n; i++) printf "    public static final class %s {\n%s    }\n", list[i], body[pkg, list[i]] > file
        print "}" > file
        close(file)
    }
}
